package app.sync3

import android.content.Context
import app.flow.ActionCollector
import app.flow2.ShortcutRepositoryImpl as ShortcutRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the repository's state flow with an [ActionCollector] bound to the view model and context.
 */
class ContextCollector(
    private val repository: MainViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless repository.repository is a ShortcutRepository. Suspends
        // until stateHelper completes.
        val state = (repository.repository as ShortcutRepository).stateHelper
        state.collect(ActionCollector(19, repository, context))
    }
}
