/*
 * Wraps one required Long forum id in a value-equal data class.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetForumByIdParam(
    val forumId: Long
)
