package app.forum.action

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The MYSELF tab's results, handed to the search result fragment while its view exists. */
class CollectListStateCoroutine(
    private val fragment: SearchResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectListStateCoroutine()
}

suspend fun SearchResultFragment.collectListStateCoroutine() {
    // Index 2 separates this collector from the first (0) and query (1).
    getViewModel().mySylelinResults.collect(ResultsFilterCollector(this, 2))
}
