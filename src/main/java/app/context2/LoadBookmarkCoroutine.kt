package app.context2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The request for the bookmark of one sylelin (LoadCounterFlow: GetBookmarkRequest) as the flow
 * builder block the item repository builds.
 */
class LoadBookmarkCoroutine(
    private val holder: ContextHolder,
    private val sylelinId: Long,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<Any>).LoadCounterFlow(holder, sylelinId)
}
