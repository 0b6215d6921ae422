/*
 * Wraps one required Long forum id; equal ids make equal instances.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.api_param

data class GetMemberInfoParam(
    val forumId: Long
)
