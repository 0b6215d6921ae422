/*
 * Pairs a nullable list of BlockUserEntity entries with a nullable nextToken.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.entity

data class SingleWayBlockListEntity(
    val nextToken: String?,
    val blockUsers: List<BlockUserEntity>?
)
