package app.collector

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on to downstream; completion is the continuation it was made for, if any. */
class EmitForwarder(private val downstream: FlowCollector<*>, private val completion: Continuation<*>?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: Any?) {
        (downstream as FlowCollector<Any?>).emit(value)
    }

    override fun toString(): String = "EmitForwarder($downstream, $completion)"
}
