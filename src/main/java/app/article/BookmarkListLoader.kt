/*
 * Builds the bookmark flow from analytics and collects it into a BookmarkCollector until the flow
 * completes.
 */
package app.article

import app.flow4.ItemFlowProvider
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow

suspend fun SylelinDetailViewModel.loadBookmarkList(id: Long, emotionIds: ArrayList<Long>) {
    // analytics must implement ItemFlowProvider, or this cast throws.
    with(analytics as ItemFlowProvider) {
        @Suppress("UNCHECKED_CAST")
        (buildFlow(id, emotionIds) as Flow<Result<Bookmark?>>).collect(BookmarkCollector(this@loadBookmarkList,id))
    }

}
