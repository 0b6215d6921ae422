/*
 * Gson maps one reaction, a page of the users who gave it, and the token for the next page.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class ReactionDto(
    @SerializedName("reaction")
    val reaction: String? = null,
    @SerializedName("users")
    val users: List<UserDto>? = null,
    @SerializedName("next")
    val nextPageToke: String? = null
)
