/*
 * All four ids default to null, so callers can set only the ones they need by name.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class SendReportAbuseParam(
    val articleId: Long? = null,
    val reasonId: Long? = null,
    val responseId: Long? = null,
    val forumId: Long? = null
)
