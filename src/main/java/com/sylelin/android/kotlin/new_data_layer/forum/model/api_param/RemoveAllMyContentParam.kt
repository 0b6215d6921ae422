package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

/**
 * 刪除自己在論壇中的內容
 */
data class RemoveAllMyContentParam(
    val forumId: Long
)
