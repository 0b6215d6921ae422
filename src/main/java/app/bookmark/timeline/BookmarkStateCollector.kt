package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Redraws the selected tags whenever the selection changes. Uses the same collector class as list
 * and errors; only the int argument differs.
 */
internal class BookmarkStateCollector(
    private val activity: BookmarkTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.selectedTagsFlow
            .collect(BookmarkTimelineCollector(activity, 1))
    }
}
