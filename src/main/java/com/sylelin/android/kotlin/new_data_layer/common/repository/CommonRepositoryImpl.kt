/*
 * Converts the remote data source's RepositoryResult replies for single-way blocking into Kotlin
 * Result values. Each of the four methods makes one suspending call, maps Data to success, and
 * maps Error to a failure wrapping response.error in a new Throwable. Only the list method passes
 * its data through.
 */
package com.sylelin.android.kotlin.new_data_layer.common.repository

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSource
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByMemberIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity

class CommonRepositoryImpl(
    private val commonRemoteDataSource: CommonRemoteDataSource
) : CommonRepository {
    override suspend fun addSingleWayBlockUserByMemberId(param: AddSingleWayBlockByMemberIdParam): Result<Unit> {
        // Because this when is used as an expression, it must be exhaustive, so a new
        // RepositoryResult subtype needs a branch here and in the other three methods.
        return when (val response = commonRemoteDataSource.addSingleWayBlockUserByMemberId(param)) {
            is RepositoryResult.Data -> {
                // Any payload in the Data reply is dropped, so callers learn only that the call
                // succeeded.
                Result.success(Unit)
            }
            is RepositoryResult.Error -> {
                // Callers get response.error back only through the failure's exception, not as a
                // typed value.
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun addSingleWayBlockUserByUserId(param: AddSingleWayBlockByUserIdParam): Result<Unit> {
        return when (val response = commonRemoteDataSource.addSingleWayBlockUserByUserId(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }
            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun deleteSingleWayBlockUser(param: DeleteSingleWayBlockParam): Result<Unit> {
        return when (val response = commonRemoteDataSource.deleteSingleWayBlockUser(param)) {
            is RepositoryResult.Data -> {
                Result.success(Unit)
            }
            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }

    override suspend fun getSingleWayBlockUserList(param: GetSingleBlockWayListParam): Result<SingleWayBlockListEntity?> {
        return when (val response = commonRemoteDataSource.getSingleWayBlockUserList(param)) {
            is RepositoryResult.Data -> {
                // The entity passes through unchanged, and the nullable return type lets a success
                // carry null.
                Result.success(response.data)
            }
            is RepositoryResult.Error -> {
                Result.failure(Throwable(response.error))
            }
        }
    }
}
