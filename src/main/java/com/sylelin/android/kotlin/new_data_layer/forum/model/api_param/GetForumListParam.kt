package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

/**
 * @param category Forum category. Default is "all".
 * @param pageToken An unique identifier used for pagination.
 * @param limit For pagination. The maximum number of forums returned in a single response. Default is 30.
 *
 * 取得論壇列表
 */
data class GetForumListParam(
    val category: String = "all",
    val pageToken: String?,
    val limit: Int = 30
)
