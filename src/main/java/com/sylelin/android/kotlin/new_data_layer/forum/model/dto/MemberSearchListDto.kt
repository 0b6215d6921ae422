/*
 * Gson maps one page of member search results, plus the token for fetching the following page.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class MemberSearchListDto(
    @SerializedName("users")
    val members: List<MemberDto> = listOf(),
    @SerializedName("next")
    val nextToken: String?
)
