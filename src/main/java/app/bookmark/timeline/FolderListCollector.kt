package app.bookmark.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Puts each new list of bookmarked plurks into the timeline. Uses the same CollectorAdapter as
 * FolderErrorCollector; only the int argument differs.
 */
internal class FolderListCollector(
    private val adapter: BookmarkAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.viewModel.bookmarkFlow
            .collect(CollectorAdapter(adapter, 0))
    }
}
