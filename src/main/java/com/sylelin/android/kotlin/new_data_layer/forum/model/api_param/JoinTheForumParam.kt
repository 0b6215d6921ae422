package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

/**
 * 加入論壇
 */
data class JoinTheForumParam(
    val forumId: Long
)
