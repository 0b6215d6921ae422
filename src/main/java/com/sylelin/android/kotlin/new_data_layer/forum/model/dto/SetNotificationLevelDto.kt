/*
 * Holds one member's forum notification setting as JSON fields for Gson, with snake_case keys
 * bound through the aliased SerializedName annotation.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null except forumId, which is read from the timeline_id
 * key and must be supplied by any caller building this directly.
 */
data class SetNotificationLevelDto(
    @b_2("avatar") val avatar: String? = null,
    @b_2("display_color") val displayColor: String? = null,
    @b_2("display_name") val displayName: String? = null,
    @b_2("member_id") val memberId: Long? = null,
    @b_2("join_date") val joinDate: String? = null,
    @b_2("nick_name") val nickName: String? = null,
    @b_2("notification_level") val notificationLevel: Int? = null,
    @b_2("role") val role: String? = null,
    @b_2("user_id") val userId: Long? = null,
    @b_2("timeline_id") val forumId: Long,
)
