/*
 * Pairs a forum id with an ArticleParam holding the article's content.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class AddArticleParam(
	val forumId: Long,
	val articleParam: ArticleParam
)
