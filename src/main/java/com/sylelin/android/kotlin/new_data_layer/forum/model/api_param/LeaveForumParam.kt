package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

/**
 * 退出論壇
 */
data class LeaveForumParam(
    val forumId: Long
)
