/*
 * Runs fetchAllShortcuts as a suspend block and passes each result to a kind-0
 * SourceResultEmitter. It ignores the scope and completion arguments and returns when the flow
 * completes.
 */
package app.source

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SourceLoadCollector(
    private val owner: ShortcutSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 means every result, success or failure, ends owner.loadState.
        owner.repository.fetchAllShortcuts().collect(SourceResultEmitter(owner, 0))
    }
}
