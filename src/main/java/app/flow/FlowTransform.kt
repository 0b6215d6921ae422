package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * A flow with a handler around another flow: (flow, handler) is flow.catch(handler), the handler
 * getting the collector and the error that ended the flow; (action, flow) is flow.onStart(action),
 * the action running with the collector before the flow is collected.
 */
@Suppress("UNCHECKED_CAST")
open class FlowTransform<T> private constructor(private val flow: Flow<T>) : Flow<T> {

    constructor(flow: Flow<T>, handler: Any?) :
        this(flow.catch(handler as suspend FlowCollector<T>.(Throwable) -> Unit))

    constructor(action: Any?, flow: Flow<T>) :
        this(flow.onStart(action as suspend FlowCollector<T>.() -> Unit))

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
