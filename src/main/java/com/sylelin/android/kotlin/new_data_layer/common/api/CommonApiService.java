/*
 * Declares the Retrofit POST endpoints for the shadowblock user list as Kotlin suspend functions
 * seen from Java. Each method takes a CommonBaseRequest, which is serialized as the body, and a
 * Continuation that receives a DataSourceResult. Failures are typed as CommonErrorResponse.
 */
package com.sylelin.android.kotlin.new_data_layer.common.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;
import com.sylelin.android.kotlin.new_data_layer.common.model.CommonBaseRequest;
import com.sylelin.android.kotlin.new_data_layer.common.model.dto.SingleWayBlockListDto;
import com.sylelin.android.kotlin.new_data_layer.common.model.error_response.CommonErrorResponse;

public interface CommonApiService {

    /**
     * This is the only call here whose success type carries data; SingleWayBlockListDto is the
     * input type of SingleWayBlockListDtoKt.toEntity.
     */
    @POST("APP/common/user/shadowblock")
    Object getSingleWayBlockUserList(
            @Body CommonBaseRequest body,
            Continuation<? super DataSourceResult<SingleWayBlockListDto, CommonErrorResponse>> continuation);

    /**
     * The success type is Unit, so the caller learns only whether the delete succeeded or which
     * CommonErrorResponse came back.
     */
    @POST("APP/common/user/shadowblock/delete")
    Object deleteSingleWayBlockUser(
            @Body CommonBaseRequest body,
            Continuation<? super DataSourceResult<Unit, CommonErrorResponse>> continuation);

    /**
     * Adds by user id; the member-id variant below posts the same request type and expects the
     * same Unit result.
     */
    @POST("APP/common/user/shadowblock/addUser")
    Object addSingleWayBlockUserByUserId(
            @Body CommonBaseRequest body,
            Continuation<? super DataSourceResult<Unit, CommonErrorResponse>> continuation);

    /**
     * Only the path differs from addSingleWayBlockUserByUserId.
     */
    @POST("APP/common/user/shadowblock/addMember")
    Object addSingleWayBlockUserByMemberId(
            @Body CommonBaseRequest body,
            Continuation<? super DataSourceResult<Unit, CommonErrorResponse>> continuation);
}
