package com.sylelin.android.kotlin.new_data_layer.common.model.dto

import H6.SerializedName

/**
 * The JSON key id maps to targetId. The user field may be null.
 */
data class ShadowBlockDto(
    @SerializedName("id")
    val targetId: String? = null,
    @SerializedName("user")
    val user: BlockUserDto? = null
)
