package app.article

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the timeline into the sylelin cache (pull to refresh). The block the response screen
 * launches on the view model's scope; the continuation argument is the block's completion slot,
 * which the launch fills itself.
 */
class RefreshTask(
    private val viewModel: SylelinDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshAction(viewModel)
    }
}
