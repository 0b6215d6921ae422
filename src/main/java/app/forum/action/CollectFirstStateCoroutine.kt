package app.forum.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The SYLELIN tab's results, handed to the search result fragment while its view exists. */
class CollectFirstStateCoroutine(
    private val fragment: SearchResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectFirstStateCoroutine()
}

suspend fun SearchResultFragment.collectFirstStateCoroutine() {
    // Suspends until the flow completes or the coroutine is cancelled.
    getViewModel().sylelinResults.collect(ResultsFilterCollector(this, 0))
}
