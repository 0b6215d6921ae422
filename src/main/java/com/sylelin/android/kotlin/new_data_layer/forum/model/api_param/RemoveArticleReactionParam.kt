/*
 * Pairs a nullable article id with a nullable list of reaction strings, so either may be absent.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class RemoveArticleReactionParam(
    val articleId: Long?,
    val reactions: List<String>?
)
