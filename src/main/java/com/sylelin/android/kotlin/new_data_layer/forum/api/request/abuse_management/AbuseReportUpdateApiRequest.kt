package com.sylelin.android.kotlin.new_data_layer.forum.api.request.abuse_management

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request class for update abuse report
 *
 * @property forumId the forum id
 * @property abuseReportId the abuse report id
 * @property status the abuse report status
 */
data class AbuseReportUpdateApiRequest(
    @b_2("timeline_id")
    val forumId: Long,
    @b_2("abuse_report_id")
    val abuseReportId: Long,
    @b_2("status")
    val status: String,
)
