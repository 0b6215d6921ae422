/*
 * pageToken has no default and comes after limit, so skipping limit means passing pageToken by
 * name.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetArticleReactionParam(
    val articleId: Long,
    val reaction: String,
    val limit: Int = 30,
    val pageToken: String?,
)
