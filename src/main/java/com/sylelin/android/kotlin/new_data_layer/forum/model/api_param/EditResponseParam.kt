/*
 * A flat data class of eleven non-null fields; none has a default, so every value must be supplied
 * at construction.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class EditResponseParam(
    val articleId: Long,
    val responseId: Long,
    val contentRaw: String,
    val avatar: String,
    val displayColor: String,
    val displayName: String,
    val isAnonymous: Boolean,
    val joinDate: Long,
    val nickName: String,
    val userId: Long,
    val forumId: Long
)
