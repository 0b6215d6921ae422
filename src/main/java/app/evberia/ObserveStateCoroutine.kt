/*
 * Feeds the shared ResponseStore's loading flow into the fragment's collector, wrapped as a
 * suspend block that ignores its scope.
 */
package app.evberia

import app.flow7.ResponseStore
import app.evberia.EvbeRiaFlowCollector as TopPostFlowCollector
import app.evberia.EvbeRiaFragment as TopPostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun observeState(fragment: TopPostFragment) {
    // The cast throws ClassCastException if the shared view model is not a ResponseStore.
    val responseStore = fragment.sharedViewModelLazy.value as ResponseStore
    val collector = TopPostFlowCollector(fragment, 1)
    // Suspends until the flow completes or the calling coroutine is cancelled.
    responseStore.loadingFlow.collect(collector)
}

/** observeState as the block the fragment runs while its view is started: ObserveStateCoroutine(fragment, null). */
class ObserveStateCoroutine(
    private val fragment: TopPostFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeState(fragment)
}
