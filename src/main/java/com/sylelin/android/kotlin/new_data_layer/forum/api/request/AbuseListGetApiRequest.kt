/*
 * Gson request body for listing a forum's abuse reports in pages of limit entries.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * forumId is sent under the timeline_id key; limit defaults to 30.
 */
data class AbuseListGetApiRequest(
    @b_2("timeline_id")
    val forumId: Long,
    @b_2("limit")
    val limit: Int = 30,
    @b_2("offset")
    val offset: String?,
    @b_2("status")
    val status: List<String>?,
)
