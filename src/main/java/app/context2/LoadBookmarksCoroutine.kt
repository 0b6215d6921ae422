package app.context2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookmarks request (LoadPlurksFlow: the page of bookmarked plurks after id, with the given
 * tags) as the flow builder block the item repository builds for the bookmark list.
 */
class LoadBookmarksCoroutine(
    private val holder: ContextHolder,
    private val id: Long,
    private val tags: List<*>,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.LoadPlurksFlow(holder, tags, id)
}
