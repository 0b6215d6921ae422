/*
 * Searches emoticon packs by keyword through the store's searchPack call and emits a single result
 * to the collector. A success with data maps each pack DTO to an entity and emits the count, next
 * offset and list. A success without data, or an error result, is thrown, so nothing is emitted in
 * those cases.
 */
package app.emoticon4

import emoticon.EmoticonPackResultEntity as EmoticonPackResult
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackMapper
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon.dto.EmoticonPackDto
import emoticon2.SearchEmoPackApiRequest
import kotlinx.coroutines.flow.FlowCollector

class EmoPackFlow(
    private val store: EmoticonStore, private val keyword: String?, private val locale: String?, private val page: Int?
) {
    suspend operator fun invoke(collector: FlowCollector<EmoticonPackResult>) {
        // The request carries the keyword with no id list and a final argument of 2, where the
        // id-based search in EmoPackListFlow passes null and 1.
        when (val result = store.store.searchPack(
                SearchEmoPackApiRequest(keyword, null, locale, page, 2)
            )
        ) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    // A null pack list becomes an empty list, so a result is still emitted with
                    // its count and offset; an item that is not an EmoticonPackDto fails the cast
                    // with ClassCastException.
                    val emoticons = it.emoPacks?.map { item -> EmoticonPackMapper.toEntity(item as EmoticonPackDto) }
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
                // The server's reason takes precedence over the generic errorMsg, and the possibly
                // null error body travels with the ApiError.
                throw ApiError(error?.reason ?: result.errorMsg, error)
            }
        }
    }
}
