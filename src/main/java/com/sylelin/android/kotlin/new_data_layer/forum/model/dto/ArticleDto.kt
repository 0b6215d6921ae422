/*
 * Holds one forum article decoded by Gson from JSON; every property is nullable and defaults to
 * null, so a missing key stays null rather than failing. The three timestamp keys fill private
 * backing fields, which are read only through computed getters that convert their units, while all
 * other keys map straight to public properties.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class ArticleDto(
    @b_2("sylelin_id")
    val articleId: Long? = null,
    @b_2("timeline_id")
    val forumId: Long? = null,
    @b_2("owner_id")
    val ownerId: Long? = null,
    @b_2("content")
    val content: String? = null,
    @b_2("content_raw")
    val contentRaw: String? = null,
    @b_2("posted") private val _posted: Long? = null,
    @b_2("last_edited") private val _lastEdited: Long? = null,
    @b_2("latest_response_posted") private val _latestResponsePosted: Long? = null,
    @b_2("latest_response_token")
    val latestResponseToken: String? = null,
    @b_2("last_seen_response_id")
    val lastSeenResponseId: Long? = null,
    @b_2("last_seen_response_token")
    val lastSeenResponseToken: String? = null,
    @b_2("attachment")
    val attachment: String? = null,
    @b_2("is_porn") val isPorn: Boolean? = null,
    @b_2("is_Locked") val isLocked: Boolean? = null,
    @b_2("is_unread") val isUnread: Boolean? = null,
    @b_2("permission")
    val permission: PermissionDto? = null,
    @b_2("reactions")
    val reactions: List<String>? = null,
    @b_2("reaction_count")
    val reactionCount: List<EmojiDto>? = null,
    @b_2("response_count")
    val responseCount: Int? = null,
    @b_2("coin_count")
    val coinCount: Int? = null,
    @b_2("is_mute") val isMute: Boolean? = null,
) {
    // Raw timestamps are scaled by 1000 to milliseconds.
    val lastEdited: Long?
        get() = _lastEdited?.let { it * 1000 }

    /**
     * Each getter is recomputed on every read, so no converted copy is stored; a null raw value
     * stays null instead of turning into zero.
     */
    val latestResponsePosted: Long?
        get() = _latestResponsePosted?.let { it * 1000 }

    /**
     * For example, a raw value of 1500 reads back as 1500000.
     */
    val posted: Long?
        get() = _posted?.let { it * 1000 }
}
