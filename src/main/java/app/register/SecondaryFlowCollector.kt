/*
 * Suspends in collect until the events flow completes or the caller is cancelled; the
 * CoroutineScope argument is ignored and invoke only forwards to run.
 */
package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the birthday events; PrimaryFlowCollector uses BirthdayFlowCollector with 0 instead.
 */
class SecondaryFlowCollector(
    private val viewModel: RegisterBirthdayFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getViewModel().events.collect(
            BirthdayFlowCollector(viewModel, 1),
        )
    }
}
