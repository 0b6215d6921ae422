package app.context5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * sizedFetchAndEmit as a flow builder block, as the view models build it:
 * SourceFlow(SizedFetchAndEmitFlow(holder, name, offset, limit, null)).
 */
class SizedFetchAndEmitFlow(
    private val holder: ContextHolder,
    private val name: String,
    private val offset: Int,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        holder.sizedFetchAndEmit(name, offset, limit, collector)
}
