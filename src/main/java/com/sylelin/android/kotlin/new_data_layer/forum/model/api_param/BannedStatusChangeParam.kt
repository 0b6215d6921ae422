/*
 * Holds a required forum id with nullable user and member ids.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class BannedStatusChangeParam(
	val forumId: Long,
	val userId: Long?,
	val memberId: Long?
)
