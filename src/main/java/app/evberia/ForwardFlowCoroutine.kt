package app.evberia

import app.evberia.EvbeRiaFlowCollector as TopPostFlowCollector
import app.evberia.EvbeRiaFragment as TopPostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun forwardFlow(fragment: TopPostFragment) {
    val collector = TopPostFlowCollector(fragment, 2)
    // Suspends for as long as the view model's state keeps emitting.
    fragment.getViewModel().readOnlyState.collect(collector)
}

/** forwardFlow as the block the fragment runs while its view is started: ForwardFlowCoroutine(fragment, null). */
class ForwardFlowCoroutine(
    private val fragment: TopPostFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = forwardFlow(fragment)
}
