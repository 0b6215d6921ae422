package app.feed2

import android.view.View
import app.timeline3.TimelineFragment
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Sets the tags of a bookmark through the timeline's bookmark source (SearchRepository.buildFlow,
 * UpdateBookmarkRequest). The updated bookmark goes to the timeline (onBookmarkUpdated closes the
 * editor); after a failure the editor stays open, its loading view hidden, for another try. The
 * block BookmarkMenuCallback launches on the timeline's view model.
 */
class UpdateBookmarkJob(
    private val fragment: TimelineFragment,
    private val bookmarkId: Long,
    private val tags: ArrayList<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.getTimelineViewModel().itemRepository.buildFlow(bookmarkId, tags) as Flow<Result<Any?>>).collect { result ->
            result.onSuccess { fragment.onBookmarkUpdated(it as Bookmark) }
            result.onFailure { fragment.getBookmarkEditorMenuWindow().loadingGif.visibility = View.GONE }
        }
    }
}
