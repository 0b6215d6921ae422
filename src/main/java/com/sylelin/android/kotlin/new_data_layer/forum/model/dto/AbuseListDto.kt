/*
 * Gson fills this with one page of abuse reports plus the users, articles and responses sent with
 * them; an absent key leaves its field null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class AbuseListDto(
    @SerializedName("abuse_reports")
    val abuseReports: List<AbuseReportDto>? = null,
    @SerializedName("users")
    val users: List<UserDto>? = null,
    @SerializedName("next_offset")
    val pageToken: String? = null,
    @SerializedName("plurks")
    val articles: List<ArticleDto>? = null,
    @SerializedName("responses")
    val responses: List<ResponseDto>? = null
)
