/*
 * Gson request body; every field defaults to null, so a call sets only the fields it needs, and
 * several property names differ from their JSON keys.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model

import com.google.gson.annotations.SerializedName

data class CommonBaseRequest (
    @SerializedName("timeline_id")
    val forumId: Int? = null,
    @SerializedName("member_id")
    val memberId: Int? = null,
    @SerializedName("user_id")
    val blockUserId: Long? = null,
    @SerializedName("target_id")
    val itemIdArr: String? = null,
    @SerializedName("page_token")
    val pageToken: String? = null,
    @SerializedName("limit")
    val limit: Int? = null
)
