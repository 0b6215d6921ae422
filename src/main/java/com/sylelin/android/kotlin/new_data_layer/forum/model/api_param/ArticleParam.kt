/*
 * Holds nullable raw content and an isPorn flag for an article.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class ArticleParam(
	val contentRaw: String?,
	val isPorn: Boolean
)
