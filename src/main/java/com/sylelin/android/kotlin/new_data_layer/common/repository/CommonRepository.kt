/*
 * Declares the suspend calls for one-way blocks: add a block by member id or by user id, delete a
 * block, and fetch the block list. Each call takes a single param object, so a caller builds the
 * param and awaits the call inside a coroutine.
 */
package com.sylelin.android.kotlin.new_data_layer.common.repository

import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByMemberIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity

/**
 * One-way blocks (CommonRepositoryImpl is the one implementation). Each result arrives wrapped in
 * kotlin.Result, so callers unwrap success or failure themselves.
 */
interface CommonRepository {
    suspend fun addSingleWayBlockUserByMemberId(param: AddSingleWayBlockByMemberIdParam): Result<Unit>
    suspend fun addSingleWayBlockUserByUserId(param: AddSingleWayBlockByUserIdParam): Result<Unit>
    suspend fun deleteSingleWayBlockUser(param: DeleteSingleWayBlockParam): Result<Unit>
    /**
     * A successful Result may still hold null, so callers check for a missing entity after
     * unwrapping.
     */
    suspend fun getSingleWayBlockUserList(param: GetSingleBlockWayListParam): Result<SingleWayBlockListEntity?>
}
