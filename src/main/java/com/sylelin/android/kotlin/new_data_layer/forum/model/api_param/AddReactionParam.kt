/*
 * Holds a nullable article id and a nullable list of reaction strings.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class AddReactionParam(
	val articleId: Long?,
	val reactions: List<String>?
)
