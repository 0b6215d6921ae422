package com.sylelin.android.kotlin.new_data_layer.forum.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sylelin.android.kotlin.new_data_layer.forum.type_adapter.StatusTypeAdapterFactory

data class ForumBaseRequest(
    @SerializedName("timeline_id")
    val forumId: Long? = null,
    @SerializedName("timeline_name")
    val timelineName: String? = null,
    @SerializedName("sylelin_id")
    val articleId: Long? = null,
    @SerializedName("limit")
    val limitCount: Int? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("page_token")
    val pageToken: String? = null,
    @SerializedName("sylelin")
    val article: ArticleRequest? = null,
    @SerializedName("response_id")
    val responseId: Long? = null,
    @SerializedName("content_raw")
    val contentRaw: String? = null,
    @SerializedName("reactions")
    val reactions: List<String>? = null,
    @SerializedName("qualifier")
    val qualifier: String? = null,
    @SerializedName("only_member")
    val filterByThisMemberId: Long? = null,
    @SerializedName("coins")
    val sendCoinNumber: Int? = null,
    @SerializedName("message")
    val sendCoinMessage: String? = null,
    @SerializedName("anonymously")
    val sendCoinInAnonymousWay: Boolean? = null,
    @SerializedName("keyword")
    val searchKeyword: String? = null,
    @SerializedName("rules")
    val forumRules: List<RuleRequest>? = null,
    @SerializedName("reason_id")
    val reportReasonId: Long? = null,
    @SerializedName("offset")
    val offset: String? = null,
    @JsonAdapter(StatusTypeAdapterFactory::class)
    @SerializedName("status")
    val status: List<String>? = null,
    @SerializedName("abuse_report_id")
    val abuseReportId: Long? = null,
    @SerializedName("after_id")
    val afterId: Long? = null,
    @SerializedName("direction")
    val loadInfoDirection: Int? = null,
    @SerializedName("reaction")
    val reaction: String? = null,
    @SerializedName("role")
    val role: String? = null
) {
    // Serialized as a nested object under "sylelin".
    data class ArticleRequest(
        @SerializedName("content_raw")
        val contentRaw: String? = null,
        @SerializedName("is_porn")
        val isPorn: Boolean? = null
    )

    // One entry of the "rules" list. A null title or content is dropped from that entry.
    data class RuleRequest(
        @SerializedName("content_raw")
        val contentRaw: String? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
