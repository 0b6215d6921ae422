package app.connection

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the realtime connection of connectionManager, as a coroutine block launched on its scope
 * (the main screen when it starts, the application when it comes back with a connection pending).
 * The continuation argument is the block's completion slot, which a launch fills itself.
 */
class ConnectTask(
    private val connectionManager: ConnectionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connectionManager.connect()
    }
}
