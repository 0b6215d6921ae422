package app.forum.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The IMAGE tab's results, handed to the search result fragment while its view exists. */
class CollectQueryStateCoroutine(
    private val fragment: SearchResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectQueryStateCoroutine()
}

suspend fun SearchResultFragment.collectQueryStateCoroutine() {
    // Index 1 separates this collector from the first (0) and list (2).
    getViewModel().imageResults.collect(ResultsFilterCollector(this, 1))
}
