package app.bookmark.timeline

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the list's one-off events. Reuses the one shared ContentStateCollector instance instead
 * of building a new one.
 */
internal class BookmarkEmptyCollector(
    private val activity: BookmarkTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.eventFlow
            .collect(ContentStateCollector.instance)
    }
}
