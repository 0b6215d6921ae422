package app.article

import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches a bookmarked sylelin again from the server into the cache. The block the response screen
 * launches on the view model's scope; the continuation argument is the block's completion slot,
 * which the launch fills itself.
 */
class ForumUpdatesCollector(
    private val viewModel: SylelinDetailViewModel,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readRepository.observeItem(sylelinId).collect()
    }
}
