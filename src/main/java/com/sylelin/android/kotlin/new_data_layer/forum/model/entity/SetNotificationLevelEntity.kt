/*
 * Immutable request data for setting a member's notification level in a forum; only
 * notificationLevel and forumId are required, and every profile field defaults to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.entity

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel

data class SetNotificationLevelEntity(
    val avatar: String? = null,
    val displayColor: String? = null,
    val displayName: String? = null,
    val memberId: Long? = null,
    val joinDate: String? = null,
    val nickName: String? = null,
    val notificationLevel: NotificationLevel,
    val role: ForumRole? = null,
    val userId: Long? = null,
    val forumId: Long
)
