package app.account2

import app.collector.ActionCollector
import kotlinx.coroutines.CoroutineScope

internal class SettingsCollector(private val viewModel: KeywordSearchViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the session event flow completes or the caller is cancelled.
        viewModel.userSession.eventFlow.collect(ActionCollector(7, viewModel))
    }
}
