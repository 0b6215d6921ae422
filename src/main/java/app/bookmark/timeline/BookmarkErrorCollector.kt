package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading state of the list. Uses the same collector class as list and state; only the
 * int argument differs.
 */
internal class BookmarkErrorCollector(
    private val activity: BookmarkTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.filterFlow
            .collect(BookmarkTimelineCollector(activity, 2))
    }
}
