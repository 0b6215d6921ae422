package app.evberia

import app.evberia.EvbeRiaFlowCollector as TopPostFlowCollector
import app.evberia.EvbeRiaFragment as TopPostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun observeHistory(fragment: TopPostFragment) {
    val collector = TopPostFlowCollector(fragment, 3)
    // Suspends for as long as the view model's load results keep coming.
    fragment.getViewModel().eventFlow.collect(collector)
}

/** observeHistory as the block the fragment runs while its view is started: ObserveHistoryCoroutine(fragment, null). */
class ObserveHistoryCoroutine(
    private val fragment: TopPostFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeHistory(fragment)
}
