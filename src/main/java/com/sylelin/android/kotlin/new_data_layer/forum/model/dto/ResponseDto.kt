/*
 * Gson maps one forum response from the JSON keys named in each annotation, including its
 * permission flags and per-emoji reaction counts. Both timestamps are stored privately as
 * received. Callers read them through computed getters that multiply them by 1000.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class ResponseDto(
    @SerializedName("attachment")
    val attachment: String? = null,
    @SerializedName("coin_count")
    val coinCount: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_raw")
    val contentRaw: String? = null,
    @SerializedName("deleter_id")
    val deleterId: Long? = null,
    @SerializedName("id")
    val responseId: Long? = null,
    @SerializedName("is_hide")
    val isHide: Boolean? = null,
    @SerializedName("last_edited")
    private val _lastEdited: Long? = null,
    @SerializedName("owner_id")
    val ownerId: Long? = null,
    @SerializedName("sylelin_id")
    val articleId: Long? = null,
    @SerializedName("posted")
    private val _posted: Long? = null,
    @SerializedName("reaction_count")
    val reactionCount: List<EmojiDto>? = null,
    @SerializedName("reactions")
    val reactions: List<String>? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("permission")
    val permission: PermissionDto? = null
) {
    // Server sends seconds; exposed in milliseconds
    val lastEdited: Long?
        get() = _lastEdited?.times(1000)
    /**
     * This uses the same scaling as lastEdited and is recomputed on every read. For example, a raw
     * value of 1_500 becomes 1_500_000, and null stays null through the safe call.
     */
    val posted: Long?
        get() = _posted?.times(1000)
}
