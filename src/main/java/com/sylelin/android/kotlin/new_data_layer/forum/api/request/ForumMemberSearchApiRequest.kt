/*
 * Gson request body for searching forum members by keyword, paged with a token.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * forumId may be null; limit defaults to 30.
 */
data class ForumMemberSearchApiRequest(
    @b_2("keyword")
    val keyword: String,
    @b_2("timeline_id")
    val forumId: Long?,
    @b_2("page_token")
    val pageToken: String?,
    @b_2("limit")
    val limit: Int = 30,
)
