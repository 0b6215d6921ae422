/*
 * forumId and category are required, pageToken must be passed even when null, and limit defaults
 * to 30.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetArticleListParam(
    val forumId: Long,
    val category: String,
    val pageToken: String?,
    val limit: Int = 30,
)
