/*
 * Only forumId is required; limit defaults to 30, and offset and status default to null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetAbuseListParam(
    val forumId: Long,
    val limit: Int = 30,
    val offset: String? = null,
    val status: List<String>? = null,
)
