/*
 * Wraps a single Long id that may be null when constructed.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class DeleteArticleParam(
    val articleId: Long?
)
