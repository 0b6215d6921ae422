/*
 * Wraps a single nullable article id as the only field.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class CheckCoinIsEnoughAtArticleParam(
	val articleId: Long?
)
