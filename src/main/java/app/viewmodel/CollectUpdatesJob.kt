package app.viewmodel

import app.emoticon.ui.PagerStateEmitter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the reactions page of the post info dialog in step with the post: every version of the
 * post that the repository shares (viewModel.commands) rebuilds that page (PagerStateEmitter kind
 * 1). The coroutine block that SylelinDetailViewModel launches first; the continuation argument is
 * the block's completion slot, which a launch fills itself.
 */
class CollectUpdatesJob(
    private val viewModel: SylelinDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commands.collect(PagerStateEmitter(viewModel, 1))
    }
}
