/*
 * Holds only a nullable article id, so an instance may carry no id at all.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SetArticleReadStatusParam(
    val articleId: Long?
)
