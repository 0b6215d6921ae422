package com.sylelin.android.kotlin.new_data_layer.common.repository;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByMemberIdParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.AddSingleWayBlockByUserIdParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.DeleteSingleWayBlockParam;
import com.sylelin.android.kotlin.new_data_layer.common.model.api_param.GetSingleBlockWayListParam;

/**
 * Each result arrives wrapped in kotlin.Result, so callers unwrap success or failure themselves.
 */
public interface CommonRepository {

    Object getSingleWayBlockUserList_gIAlu_s(GetSingleBlockWayListParam getSingleBlockWayListParam,
            Continuation<? super Result> continuation);

    /**
     * Every method takes a single param object plus the continuation that receives the Result.
     */
    Object deleteSingleWayBlockUser_gIAlu_s(DeleteSingleWayBlockParam deleteSingleWayBlockParam,
            Continuation<? super Result> continuation);

    Object addSingleWayBlockUserByUserId_gIAlu_s(AddSingleWayBlockByUserIdParam addSingleWayBlockByUserIdParam,
            Continuation<? super Result> continuation);

    Object addSingleWayBlockUserByMemberId_gIAlu_s(AddSingleWayBlockByMemberIdParam addSingleWayBlockByMemberIdParam,
            Continuation<? super Result> continuation);
}
