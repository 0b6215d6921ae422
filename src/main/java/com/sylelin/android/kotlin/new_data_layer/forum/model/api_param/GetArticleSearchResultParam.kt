/*
 * Holds search options whose fields all default to null, so none is required.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetArticleSearchResultParam(
    val keyword: String? = null,
    val forumId: Int? = null,
    val pageToken: String? = null,
    val limit: Int? = null
)
