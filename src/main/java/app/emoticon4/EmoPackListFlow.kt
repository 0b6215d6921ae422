package app.emoticon4

import app.emoticon.model.EmoticonPackResult
import com.sylelin.android.kotlin.common.model.ApiError
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackMapper
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import emoticon2.SearchEmoPackApiRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Works like EmoPackFlow but searches by emoticon hash ids instead of a keyword.
 */
class EmoPackListFlow(
    private val store: EmoticonStore, private val emoticonIds: List<String>?, private val locale: String?, private val page: Int?
) {
    suspend operator fun invoke(collector: FlowCollector<EmoticonPackResult>) {
        when (val result = store.store.searchPack(
                SearchEmoPackApiRequest(emoticonHashIds = emoticonIds, offset = locale, limit = page)
            )
        ) {
            is DataSourceResult.Success -> {
                result.data?.let {
                    // Null emoPacks becomes an empty list, so a search that matches nothing still
                    // emits a result.
                    val emoticons =
                        it.emoPacks?.map { item -> EmoticonPackMapper.toEntity(item) }
                            ?: emptyList()
                    collector.emit(
                        EmoticonPackResult(
                            count = it.count, nextPage = it.nextOffset, emoPacks = emoticons
                        )
                    )
                } ?: throw Throwable(
                    "EmoPackResultDto is null"
                )
            }
            is DataSourceResult.Error -> {
                // Prefers the message from the error body and falls back to errorMsg.
                val error = result.data
                throw ApiError(error?.message ?: result.errorMsg, error)
            }
        }
    }
}
