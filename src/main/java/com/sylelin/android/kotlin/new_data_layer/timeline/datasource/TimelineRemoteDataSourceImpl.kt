/*
 * Adapts the timeline API service into a remote data source that returns either a cold Flow or a
 * RepositoryResult. The anonymous permission result is delivered as a Flow, where failures are
 * thrown to the collector. A picture upload wraps a local file as a multipart part, sends it, and
 * maps success or error into a RepositoryResult. The class keeps no state of its own besides the
 * injected service.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.datasource

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult
import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.AnonymousPermissionDto
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.UploadPhotoDto
import com.sylelin.android.kotlin.new_data_layer.timeline.model.error_response.PostPictureErrorResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

class TimelineRemoteDataSourceImpl(
    private val timelineApiService: TimelineApiService,
) : TimelineRemoteDataSource {

    override suspend fun getAnonymousPermission(): Flow<AnonymousPermissionDto> =
        flow {
            // The API is called only when the flow is collected. A null payload or an Error result
            // is thrown as a Throwable to the collector, so nothing is emitted in those cases.
            when (val result = timelineApiService.anonymousPermission()) {
                is DataSourceResult.Success -> {
                    result.data?.let {
                        emit(it)
                    } ?: throw Throwable("Anonymous permission dto is null")
                }
                is DataSourceResult.Error -> throw Throwable(result.errorMsg)
            }
        }

    override suspend fun postPicture(file: File?): RepositoryResult<UploadPhotoDto> {
        // A null file short-circuits to an Error before any request is built or sent.
        if (file == null) return RepositoryResult.Error("The file is null")
        val fileName = file.name
        // Falls back to jpg when the file name has no extension
        val imageExtension = file.name.substringAfterLast('.', "jpg")
        // The part goes under form field "image" with the file's own name. For "cat.png" the media
        // type is image/png, and for a name with no dot such as "cat" it is image/jpg.
        val mediaBodyList = listOf(
            MultipartBody.Part.createFormData(
                name = "image",
                filename = fileName,
                body = file.asRequestBody("image/$imageExtension".toMediaTypeOrNull())
            )
        )
        val bodyPart = mediaBodyList.first()
        val responseResult = timelineApiService.postPicture(
            bodyPart,
        )
        return when (responseResult) {
            is DataSourceResult.Success -> RepositoryResult.Data(responseResult.data)
            is DataSourceResult.Error -> {
                // The error payload is read as a PostPictureErrorResponse, and a null payload
                // yields an Error whose message is null.
                RepositoryResult.Error((responseResult.data as PostPictureErrorResponse?)?.errorText)
            }
        }
    }
}
