package app.article

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the tags of a bookmark; the screen hears of it through the view model's request flow. The
 * block the response screen launches on the view model's scope; the continuation argument is the
 * block's completion slot, which the launch fills itself.
 */
class TagSylelinTask(
    private val viewModel: SylelinDetailViewModel,
    private val bookmarkId: Long,
    private val tags: ArrayList<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadBookmarkList(bookmarkId, tags)
    }
}
