package app.bookmark.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the loading indicators when a load ends. Uses the same CollectorAdapter as
 * FolderListCollector; only the int argument differs.
 */
internal class FolderErrorCollector(
    private val adapter: BookmarkAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.viewModel.filterFlow
            .collect(CollectorAdapter(adapter, 1))
    }
}
