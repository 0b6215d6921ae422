/*
 * Pairs a nullable id with an optional ArticleParam, which is null when left out.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class EditArticleParam(
    val articleId: Long?,
    val articleParam: ArticleParam? = null
)
