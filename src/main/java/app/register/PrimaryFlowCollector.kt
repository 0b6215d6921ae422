/*
 * Runs as a suspend lambda on a CoroutineScope or through run; either way it suspends in collect
 * until the flow completes or the calling coroutine is cancelled, and ignores the scope.
 */
package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the birthday state; SecondaryFlowCollector uses BirthdayFlowCollector with 1 instead.
 */
class PrimaryFlowCollector(
    private val viewModel: RegisterBirthdayFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getViewModel().state.collect(
            BirthdayFlowCollector(viewModel, 0),
        )
    }
}
