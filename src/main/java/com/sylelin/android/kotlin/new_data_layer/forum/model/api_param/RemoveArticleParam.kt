/*
 * Immutable holder for one nullable article id; being a data class, it gets value equality and
 * copy().
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class RemoveArticleParam(
    val articleId: Long?
)
