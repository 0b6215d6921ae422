/*
 * Adapts emoticon pack loading to Paging with String offsets as keys. Each load fetches one page
 * from params.key, sets no previous key and uses the response's next offset as the next key, so
 * paging only moves forward. Any exception becomes LoadResult.Error.
 */
package app.emoticon4

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity as EmoticonPack
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first

/**
 * The holder is cast to EmoticonStore in load, so any other ScrollAwareFabHolder makes each load
 * end as LoadResult.Error.
 */
class EmoPackPagingSource(private val dataSource: ScrollAwareFabHolder): PagingSource<String, EmoticonPack>() {

    override fun getRefreshKey(state: PagingState<String, EmoticonPack>): String? {
        // These lookups only cause early null returns; every path yields null.
        val key = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(key) ?: return null
        // Paging is forward only, so a refresh restarts from the first page to keep earlier items reachable.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, EmoticonPack> {
        return try {
            val response = flow { fetchEmoticonPackList(dataSource as EmoticonStore, params.key, null) }
                .first()
            // A null nextOffset becomes a null nextKey, which tells Paging there are no more
            // pages.
            LoadResult.Page(data = response.emoPacks as List<EmoticonPack>, prevKey = null, nextKey = response.nextOffset)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            // Returning Error lets Paging report the failure through its load state.
            LoadResult.Error(e)
        }
    }

}
