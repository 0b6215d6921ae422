/*
 * A nullable article id is its only field, and copy() can replace it.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleUnmuteStatusParam(
    val articleId: Long?
)
