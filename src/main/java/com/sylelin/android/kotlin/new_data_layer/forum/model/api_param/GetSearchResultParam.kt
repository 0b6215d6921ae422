/*
 * Only keyword is required; limit defaults to 30, forumId and pageToken to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetSearchResultParam(
    val keyword: String,
    val forumId: Long? = null,
    val pageToken: String? = null,
    val limit: Int = 30
)
