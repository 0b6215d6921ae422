/*
 * Holds one abuse report as an immutable value in which every field may be null. The companion
 * factory copies the id, posted time, reason, status and timeline id from an AbuseReportDto. The
 * related article, users and response entities come from the caller and default to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import com.sylelin.android.kotlin.new_data_layer.forum.model.dto.AbuseReportDto

data class AbuseReportEntity(
    val id: Long? = null,
    val sylelin: ArticleEntity? = null,
    val posted: Long? = null,
    val reason: String? = null,
    val reportee: UserEntity? = null,
    val reporter: UserEntity? = null,
    val response: ResponseEntity? = null,
    val status: String? = null,
    val timelineId: Long? = null
) {
    companion object {
        /**
         * Builds the entity without looking anything up itself, so any related entity the caller
         * leaves out stays null in the result.
         */
        fun from(
            abuseReportDto: AbuseReportDto,
            reportee: UserEntity? = null,
            reporter: UserEntity? = null,
            sylelin: ArticleEntity? = null,
            response: ResponseEntity? = null
        ) : AbuseReportEntity = AbuseReportEntity(
            id = abuseReportDto.id,
            sylelin = sylelin,
            posted = abuseReportDto.posted,
            reason = abuseReportDto.reason,
            reportee = reportee,
            reporter = reporter,
            response = response,
            status = abuseReportDto.status,
            timelineId = abuseReportDto.timelineId
        )
    }
}
