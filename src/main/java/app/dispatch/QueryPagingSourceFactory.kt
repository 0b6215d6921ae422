package app.dispatch

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.emoticon4.EmoPackFlow
import app.emoticon4.EmoPackListFlow
import app.emoticon4.EmoticonStore
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity as EmoticonPack
import emoticon.EmoticonPackResultEntity as EmoticonPackResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds the paging source of a narrowed emoticon pack list: kind 0 searches by a keyword (query is
 * the String), kind 1 by emoticon hash ids (query is the List of them). A page's key is the page
 * number the search asks for; the next key is the nextOffset the last page gave, or none at the end.
 */
class QueryPagingSourceFactory(
    private val kind: Int,
    private val store: DispatcherHolder,
    private val query: Any?
) : () -> PagingSource<Int, EmoticonPack> {

    override fun invoke(): PagingSource<Int, EmoticonPack> = object : PagingSource<Int, EmoticonPack>() {

        // Pages only go forward, so a refresh starts again from the first page.
        override fun getRefreshKey(state: PagingState<Int, EmoticonPack>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EmoticonPack> = try {
            val source = store.config as EmoticonStore
            val result = flow<EmoticonPackResult> {
                @Suppress("UNCHECKED_CAST")
                when (kind) {
                    0 -> EmoPackFlow(source, query as String?, null, params.key)(this)
                    else -> EmoPackListFlow(source, query as List<String>?, null, params.key)(this)
                }
            }.flowOn(store.dispatcher).first()
            @Suppress("UNCHECKED_CAST")
            LoadResult.Page(result.emoPacks as List<EmoticonPack>, null, result.nextOffset?.toIntOrNull())
        } catch (e: Exception) {
            // A failed search becomes the list's error state instead of crashing the pager.
            LoadResult.Error(e)
        }
    }
}
