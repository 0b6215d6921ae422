package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Redraws the tag suggestions whenever the user's tag list is (re)loaded. Uses the same collector
 * class as state and errors; only the int argument differs.
 */
internal class BookmarkListCollector(
    private val activity: BookmarkTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.pendingTagFlow
            .collect(BookmarkTimelineCollector(activity, 0))
    }
}
