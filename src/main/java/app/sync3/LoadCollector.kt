/*
 * Coroutine body that collects the repository's shortcuts flow, discarding every emitted value and
 * suspending until that flow completes.
 */
package app.sync3

import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Collects the repository's shortcuts flow.
 */
class LoadCollector constructor(
    private val repository: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the view model's repository is another implementation.
        val shortcuts = (repository.repository as ShortcutRepository).fetchAllShortcuts()
        shortcuts.collect()
    }

}
