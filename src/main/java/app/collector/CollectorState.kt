package app.collector

import app.scan.EmptyMarker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** What a collector holds between values, and how it emits in its downstream's own context. */
object CollectorState {
    /** Held before the first value, so that a first null still counts as a value. */
    @JvmField
    val EMPTY: Any = EmptyMarker.value

    /**
     * Emits value to forwarder in context, the downstream collector's context, whose element count
     * (ContextElements.of) was taken when the collector was built. A context on the caller's own
     * dispatcher runs without a dispatch.
     */
    suspend fun collect(context: CoroutineContext, value: Any?, elements: Any?, forwarder: EmitForwarder) {
        withContext(context) { forwarder.emit(value) }
    }
}
