package app.reactions2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the reactions of store in step with the server while the main screen runs: the coroutine
 * block that the main screen launches on the store's scope. The continuation argument is the
 * block's completion slot, which a launch fills itself.
 */
class ReactionsSyncTask(
    private val store: ReactionsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactionsFlowCollector(store).run()
    }
}
