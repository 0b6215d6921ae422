/*
 * Gson decodes one abuse report into this, matching the snake_case keys shown; every field is
 * nullable, so readers must null-check each one.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class AbuseReportDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("sylelin_id")
    val sylelinId: Long? = null,
    @SerializedName("posted")
    val posted: Long? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("reporter_id")
    val reporterId: Long? = null,
    @SerializedName("response_id")
    val responseId: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timeline_id")
    val timelineId: Long? = null
)
