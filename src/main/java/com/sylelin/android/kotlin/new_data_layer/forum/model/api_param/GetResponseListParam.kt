/*
 * Holds paging and filter options: nullable fields default to null, direction to 1, limit to 30.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetResponseListParam(
    val afterId: Long? = null,
    val direction: Int = 1,
    val limit: Int = 30,
    val onlyMember: Long? = null,
    val pageToken: String? = null,
    val articleId: Long? = null
)
