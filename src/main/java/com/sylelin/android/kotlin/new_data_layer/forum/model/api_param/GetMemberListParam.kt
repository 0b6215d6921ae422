package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

/**
 * @param forumId required
 * @param limit For pagination. The maximum number of members returned in a single response. Default is 30.
 * @param pageToken An unique identifier used for pagination.
 * 取得論壇會員列表
 */

data class GetMemberListParam(
    val forumId: Long,
    val role: String? = null, // Optional role filter
    val limit: Int = 30,
    val pageToken: String? = null
)
