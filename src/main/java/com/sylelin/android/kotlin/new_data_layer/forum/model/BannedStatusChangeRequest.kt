/*
 * Holds a forum id and two optional user ids, which Gson serializes under the JSON keys named by
 * each annotation, not the property names.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model

import com.google.gson.annotations.SerializedName

data class BannedStatusChangeRequest(
    @SerializedName("timeline_id")
    val forumId: Long,
    @SerializedName("target_user_id")
    val userId: Long?,
    @SerializedName("target_member_id")
    val modifiedUserId: Long?,
)
