/*
 * Collects the owner tracker's event flow, taken as a UserSession, into an ActionCollector built
 * with 7 and the view model.
 */
package app.account2

import app.collector.ActionCollector
import app.user.refresh.UserSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SettingsCollector(
    private val viewModel: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast throws ClassCastException if tracker is not a UserSession, and collect suspends
     * while that flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.tracker as UserSession).eventFlow.collect(ActionCollector(7, viewModel))
    }
}
