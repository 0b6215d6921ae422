package com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request class for update abuse report by content
 *
 * @property forumId the forum id
 * @property articleId the article id
 * @property responseId the response id, could be null
 * @property fromStatus from status
 * @property toStatus to status
 */
data class AbuseReportUpdateByContentApiRequest(
    @b_2("timeline_id")
    val forumId: Long,
    @b_2("sylelin_id")
    val articleId: Long,
    @b_2("response_id")
    val responseId: Long?,
    @b_2("from_status")
    val fromStatus: String,
    @b_2("to_status")
    val toStatus: String,
)
