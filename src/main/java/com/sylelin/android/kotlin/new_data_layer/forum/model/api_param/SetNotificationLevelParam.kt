/*
 * Pairs a required forum id with the notification level to set for it.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel

data class SetNotificationLevelParam(
    val forumId: Long,
    val notificationLevel: NotificationLevel
)
