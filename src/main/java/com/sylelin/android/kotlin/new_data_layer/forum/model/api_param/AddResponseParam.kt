/*
 * Bundles article and forum ids and raw content with the poster's avatar, colour, names, anonymity
 * flag, join date and user id.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class AddResponseParam(
	val articleId: Long,
	val contentRaw: String,
	val avatar: String,
	val displayColor: String,
	val displayName: String,
	val isAnonymous: Boolean,
	val joinDate: Long,
	val nickName: String,
	val userId: Long,
	val forumId: Long
)
