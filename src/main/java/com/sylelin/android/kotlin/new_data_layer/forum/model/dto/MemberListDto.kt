/*
 * Holds one page of forum members read from JSON "users", with the "next" token for the following
 * page.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class MemberListDto(
    @SerializedName("users")
    val members: List<MemberDto> = emptyList(),

    @SerializedName("next")
    val pageToken: String?
)
