/*
 * Declares two Retrofit endpoints for timeline data as Kotlin suspend functions seen from Java:
 * each takes a Continuation and returns Object, and its result is a DataSourceResult typed by a
 * response DTO and a second type.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.api;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.AnonymousPermissionDto;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.UploadPhotoDto;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.error_response.PostPictureErrorResponse;

public interface TimelineApiService {
    @GET("APP/v2/Timeline/anonymousPermission")
    Object anonymousPermission(Continuation<? super DataSourceResult<AnonymousPermissionDto, Unit>> continuation);

    /**
     * The picture goes as one multipart form part; the annotation gives no part name because a
     * MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("APP/Timeline/uploadPicture")
    Object postPicture(@Part MultipartBody.Part picture, Continuation<? super DataSourceResult<UploadPhotoDto, PostPictureErrorResponse>> continuation);
}
