/*
 * Gson request body that sets a forum's notification level as an integer code.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.api.request

import com.google.gson.annotations.SerializedName as b_2

data class SetNotificationLevelApiRequest(
    @b_2("timeline_id")
    val forumId: Long,
    @b_2("notification_level")
    val notificationLevel: Int,
)
