package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO at data (network) layer represent a page of forum timelines, their users and the next page token.
 */
data class ForumTimelineListResponse(
    @SerializedName("timelines")
    val forums: List<ForumDto>? = null,

    @SerializedName("users")
    val users: List<UserDto>? = null,

    @SerializedName("next")
    val pageToken: String? = null
)
