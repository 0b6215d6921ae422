package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO at data (network) layer represent forum timeline and it's owners.
 */
data class ForumInfoDto(
    @SerializedName("timeline")
    val forum: ForumDto? = null,

    @SerializedName("users")
    val owners: List<UserDto>? = null
)
