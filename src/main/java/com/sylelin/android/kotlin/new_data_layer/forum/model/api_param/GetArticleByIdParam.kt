/*
 * Wraps one non-null Long id in a data class with value equality.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetArticleByIdParam(
    val articleId: Long
)
