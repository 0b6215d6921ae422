/*
 * Requests a page of hot emoticon packs for an optional search keyword and page number, and emits
 * one result holding the count, the next offset and the packs mapped to entities; an error result
 * becomes a thrown ApiError.
 */
package app.emoticon4

import emoticon.EmoticonPackResultEntity as EmoticonPackResult
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackMapper
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon.dto.EmoticonPackDto
import emoticon.dto.EmoticonPackErrorDto
import emoticon2.HotEmoPacksApiRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the emoticon pack list and emits it.
 *
 * @param source of emoticon
 * @param searchKeyword of emoticon pack
 * @param pageNumber of emoticon pack
 */
suspend fun FlowCollector<EmoticonPackResult>.fetchEmoticonPackList(
    source: EmoticonStore,
    searchKeyword: String?,
    pageNumber: Int?
) {
    val response = source.store
        .hotPacks(HotEmoPacksApiRequest(searchKeyword, pageNumber))

    if (response is DataSourceResult.Success) {
        // Null data throws a plain Throwable. A null pack list becomes an empty list, and each
        // element is cast to EmoticonPackDto before mapping, so an element of another type fails
        // with a cast exception.
        val dto = response.data ?: throw Throwable("EmoPackResultDto is null")
        emit(
            EmoticonPackResult(
                dto.count,
                dto.nextOffset,
                dto.emoPacks?.map { EmoticonPackMapper.toEntity(it as EmoticonPackDto) } ?: listOf<Any>()
            )
        )
    }

    // The error body's reason is preferred over errorMsg, and the body travels with the ApiError.
    if (response is DataSourceResult.Error) {
        val errorResponse = response.data as EmoticonPackErrorDto?

        throw ApiError(errorResponse?.reason ?: response.errorMsg, errorResponse)
    }
}
