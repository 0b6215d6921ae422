/*
 * Looks up emoticon packs by a list of ids through the store's searchPack call and emits a single
 * result to the collector. A success with data maps each pack DTO to an entity and emits the
 * count, next offset and list. A missing payload or an error result is thrown instead, so the
 * collector then receives nothing.
 */
package app.emoticon4

import emoticon.EmoticonPackResultEntity as EmoticonPackResult
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackMapper
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon.dto.EmoticonPackDto
import emoticon2.SearchEmoPackApiRequest
import kotlinx.coroutines.flow.FlowCollector

class EmoPackListFlow(
    private val store: EmoticonStore, private val emoticonIds: List<String>?, private val locale: String?, private val page: Int?
) {
    suspend operator fun invoke(collector: FlowCollector<EmoticonPackResult>) {
        // The request passes no keyword and the id list, with a final argument of 1 where the
        // keyword search passes 2; a null id list is sent as null.
        when (val result = store.store.searchPack(
                SearchEmoPackApiRequest(null, emoticonIds, locale, page, 1)
            )
        ) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    // A null pack list becomes an empty list rather than an error; a
                    // non-EmoticonPackDto item throws ClassCastException out of invoke.
                    val emoticons =
                        it.emoPacks?.map { item -> EmoticonPackMapper.toEntity(item as EmoticonPackDto) }
                            ?: emptyList()
                    collector.emit(
                        EmoticonPackResult(it.count, it.nextOffset, emoticons)
                    )
                } ?: throw Throwable(
                    "EmoPackResultDto is null"
                )
            }
            is DataSourceResult.Error -> {
                val error = result.data
                // The reason from the error body is preferred over errorMsg, and the body itself
                // is kept on the ApiError.
                throw ApiError(error?.reason ?: result.errorMsg, error)
            }
        }
    }
}
