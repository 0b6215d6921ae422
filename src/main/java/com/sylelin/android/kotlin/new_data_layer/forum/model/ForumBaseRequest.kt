/*
 * Defines one shared request body that Gson turns into JSON, with every field nullable and
 * defaulting to null. A caller sets only the fields one call needs, and Gson's default settings
 * leave null fields out of the output. The `@SerializedName` keys set the wire names, so a
 * property can be renamed safely but its key string cannot. Two nested types build the "sylelin"
 * object and the "rules" array, while `StatusTypeAdapterFactory` controls how "status" is written.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sylelin.android.kotlin.new_data_layer.forum.type_adapter.StatusTypeAdapterFactory

/**
 * Several property names differ from their JSON keys, such as `forumId` to "timeline_id",
 * `articleId` to "sylelin_id" and `lastId` to "after_id". Search the annotations, not the property
 * names, when matching a server field. `pageToken` and `nextPageToken` are separate keys and are
 * not interchangeable.
 */
data class ForumBaseRequest(
    @SerializedName("timeline_id")
    val forumId: Long? = null,
    @SerializedName("timeline_name")
    val forumName: String? = null,
    @SerializedName("sylelin_id")
    val articleId: Long? = null,
    @SerializedName("limit")
    val limit: Int? = null,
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
    val onlyMember: Long? = null,
    @SerializedName("coins")
    val coinCount: Int? = null,
    @SerializedName("message")
    val content: String? = null,
    @SerializedName("anonymously")
    val isAnonymous: Boolean? = null,
    @SerializedName("keyword")
    val keyword: String? = null,
    @SerializedName("rules")
    val rules: List<RuleRequest>? = null,
    @SerializedName("reason_id")
    val reasonId: Long? = null,
    @SerializedName("offset")
    val offset: String? = null,
    @JsonAdapter(StatusTypeAdapterFactory::class)
    @SerializedName("status")
    val status: List<String>? = null,
    @SerializedName("abuse_report_id")
    val abuseReportId: Long? = null,
    @SerializedName("after_id")
    val lastId: Long? = null,
    @SerializedName("direction")
    val dir: Int? = null,
    @SerializedName("reaction")
    val reaction: String? = null,
    // The reaction list pages with its own token (see getArticleReaction).
    @SerializedName("next_page_token")
    val nextPageToken: String? = null,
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

    // Each entry in `rules` is written as an object with "content_raw" and "title" keys, and null
    // members are left out of it.
    data class RuleRequest(
        @SerializedName("content_raw")
        val contentRaw: String? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
