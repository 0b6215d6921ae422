package app.article

import app.feed.flow.SylelinRepository
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the responses of a sylelin read. The block the response screen launches on the view
 * model's scope; the continuation argument is the block's completion slot, which the launch fills
 * itself.
 */
class ReadResponseTask(
    private val viewModel: SylelinDetailViewModel,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.sylelinRepositoryHolder as SylelinRepository).observeReplies(sylelinId).collect()
    }
}
