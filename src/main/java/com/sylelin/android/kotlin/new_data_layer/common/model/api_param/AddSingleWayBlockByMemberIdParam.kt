/*
 * Pairs a required member id with a required forum id; neither can be null.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.api_param

data class AddSingleWayBlockByMemberIdParam (
    val memberId: Int,
    val forumId: Int
)
