/*
 * Gives one forum abuse report, chosen by id, a new status string.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class UpdateAbuseStatusParam(
    val forumId: Long,
    val abuseReportId: Long,
    val status: String
)
