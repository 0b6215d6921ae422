/*
 * Reads JSON key id into targetId and nests an optional BlockUserDto; both may be null.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto

import com.google.gson.annotations.SerializedName

data class ShadowBlockDto(
    @SerializedName("id")
    val targetId: String? = null,
    @SerializedName("user")
    val user: BlockUserDto? = null
)
