/*
 * Carries forum and article ids, an optional response id, and two status strings.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class AbuseReportUpdateByContentParam(
	val forumId: Long,
	val articleId: Long,
	val responseId: Long?,
	val fromStatus: String,
	val toStatus: String
)
