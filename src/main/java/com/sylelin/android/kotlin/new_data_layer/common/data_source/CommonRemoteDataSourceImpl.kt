/*
 * Turns block-list parameters into a CommonBaseRequest, calls the matching suspend endpoint on
 * CommonApiService and maps each DataSourceResult onto a RepositoryResult. Success passes the
 * payload through, with the list response mapped by toEntity, while Error carries the errorMsg of
 * the error body. The class keeps no state beyond the injected service, so its methods need no
 * call order.
 */
package com.sylelin.android.kotlin.new_data_layer.common.data_source

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService
import com.sylelin.android.kotlin.new_data_layer.common.model.CommonBaseRequest
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByMemberIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam
import com.sylelin.android.kotlin.new_data_layer.common.model.dto.toEntity
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity

/**
 * The service is the only dependency, and results are neither cached nor retried here.
 */
class CommonRemoteDataSourceImpl(private val commonApiService: CommonApiService) : CommonRemoteDataSource {
    override suspend fun addSingleWayBlockUserByMemberId(param: AddSingleWayBlockByMemberIdParam): RepositoryResult<Unit> {
        // first argument is the forum id, second the member id
        val request = CommonBaseRequest(
            param.forumId,
            param.memberId
        )

        // The when covers both DataSourceResult cases; an Error with no body becomes
        // RepositoryResult.Error(null), so callers must allow a missing message.
        return when (val dataSourceResult = commonApiService.addSingleWayBlockUserByMemberId(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(dataSourceResult.data)
            is DataSourceResult.Error -> RepositoryResult.Error(dataSourceResult.data?.errorMsg)
        }
    }

    override suspend fun addSingleWayBlockUserByUserId(param: AddSingleWayBlockByUserIdParam): RepositoryResult<Unit> {
        // Only blockUserId is named, so every other request field keeps its CommonBaseRequest
        // default.
        val request = CommonBaseRequest(
            blockUserId = param.userId
        )

        return when (val dataSourceResult = commonApiService.addSingleWayBlockUserByUserId(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(dataSourceResult.data)
            is DataSourceResult.Error -> RepositoryResult.Error(dataSourceResult.data?.errorMsg)
        }
    }

    override suspend fun deleteSingleWayBlockUser(param: DeleteSingleWayBlockParam): RepositoryResult<Unit> {
        // targetId goes into itemIdArr unchanged, in whatever shape the param holds it.
        val request = CommonBaseRequest(itemIdArr = param.targetId)
        return when (val dataSourceResult = commonApiService.deleteSingleWayBlockUser(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(dataSourceResult.data)
            is DataSourceResult.Error -> RepositoryResult.Error(dataSourceResult.data?.errorMsg)
        }
    }

    override suspend fun getSingleWayBlockUserList(param: GetSingleBlockWayListParam): RepositoryResult<SingleWayBlockListEntity> {
        val request = CommonBaseRequest(
            pageToken = param.pageToken
        )

        // The safe call runs toEntity only on a non-null payload, so an empty success body yields
        // Data(null) rather than throwing.
        return when (val dataSourceResult = commonApiService.getSingleWayBlockUserList(request)) {
            is DataSourceResult.Success -> RepositoryResult.Data(dataSourceResult.data?.toEntity())
            is DataSourceResult.Error -> RepositoryResult.Error(dataSourceResult.data?.errorMsg)
        }
    }
}
