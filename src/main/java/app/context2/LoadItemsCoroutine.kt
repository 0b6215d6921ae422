package app.context2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookmarks request (LoadPlurksFlow: the page of bookmarked plurks after id, with the given
 * traits) as the flow builder block the item repository builds: SourceFlow(LoadItemsCoroutine(
 * holder, id, traits, null)).
 */
class LoadItemsCoroutine(
    private val holder: ContextHolder,
    private val id: Long,
    private val traits: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.LoadPlurksFlow(holder, traits, id)
}
