package sync

import app.sync.SyncCollector
import app.sync.SyncContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The application's sync, launched once at start on the sync scope: every change of the realtime
 * connection's state goes to SyncCollector, which signs a new connection in and resubscribes the
 * cached reactions after a disconnect. The continuation argument is the block's completion slot,
 * which a launch fills itself.
 */
class SyncStartBlock(
    private val context: SyncContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.connection.states.collect(SyncCollector(context, 1))
    }
}
