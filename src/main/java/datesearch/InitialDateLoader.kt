package datesearch

import app.datesearch.DateSearchViewModel
import app.datesearch.PendingDate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The time machine's start (TimeMachineActivity.onCreate): a new screen shows the date form, so a
 * search the view model still holds (the screen was recreated) is dropped: its fetch, its list,
 * its load-more lock and its pending date.
 */
class InitialDateLoader(
    private val viewModel: DateSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.loadJob?.cancel(null)
        vm.stateFlow.o(emptyList<Any?>())
        vm.dateLocked = false
        vm.pendingDate.o(PendingDate.NONE)
    }
}
