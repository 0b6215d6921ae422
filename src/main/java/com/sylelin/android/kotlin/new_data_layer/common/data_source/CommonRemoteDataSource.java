/*
 * Exposes the same four shadowblock operations one layer above the API as suspend functions. Each
 * takes its own parameter object instead of a raw CommonBaseRequest body. Each completes with a
 * RepositoryResult that has no separate error type: the list call yields SingleWayBlockListEntity
 * and the rest yield Unit.
 */
package com.sylelin.android.kotlin.new_data_layer.common.data_source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByMemberIdParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.entity.SingleWayBlockListEntity;

public interface CommonRemoteDataSource {

    /**
     * Callers receive the entity form of the list, not the SingleWayBlockListDto the API returns.
     */
    Object getSingleWayBlockUserList(GetSingleBlockWayListParam getSingleBlockWayListParam,
            Continuation<? super RepositoryResult<SingleWayBlockListEntity>> continuation);

    /**
     * Completes with Unit, so success carries nothing beyond the fact that it happened.
     */
    Object deleteSingleWayBlockUser(DeleteSingleWayBlockParam deleteSingleWayBlockParam,
            Continuation<? super RepositoryResult<Unit>> continuation);

    /**
     * The user-id and member-id add calls each have a dedicated parameter type, matching the two
     * separate API paths.
     */
    Object addSingleWayBlockUserByUserId(AddSingleWayBlockByUserIdParam addSingleWayBlockByUserIdParam,
            Continuation<? super RepositoryResult<Unit>> continuation);

    Object addSingleWayBlockUserByMemberId(AddSingleWayBlockByMemberIdParam addSingleWayBlockByMemberIdParam,
            Continuation<? super RepositoryResult<Unit>> continuation);
}
