/*
 * Requests one emoticon pack by id from source.store and, on success, emits it mapped to an
 * entity, so the flow emits at most one value; on error it throws ApiError instead.
 */
package app.emoticon4

import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackMapper
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon.dto.EmoticonPackErrorDto
import emoticon2.EmoPackApiRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches emoticon pack information and emits it.
 *
 * @param source of emoticon
 * @param emoticonPackId of emoticon
 */
suspend fun FlowCollector<EmoticonPackEntity?>.fetchEmoticonPack(
    source: EmoticonStore,
    emoticonPackId: Long
) {
    val response = source.store
        .getPack(EmoPackApiRequest(emoticonPackId))

    if (response is DataSourceResult.Success) {
        // Success with null data throws a plain Throwable, not ApiError.
        val dto = response.data ?: throw Throwable("EmoPackDto is null")
        emit(EmoticonPackMapper.toEntity(dto))
    }

    // The error body's reason is preferred over errorMsg, and the body itself travels on the
    // ApiError; a result that is neither Success nor Error emits nothing and throws nothing.
    if (response is DataSourceResult.Error) {
        val errorResponse = response.data as EmoticonPackErrorDto?

        throw ApiError(errorResponse?.reason ?: response.errorMsg, errorResponse)
    }
}
