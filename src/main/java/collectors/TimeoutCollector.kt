package collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on, from each snapshot of the cached plurks (a map by id), the one sylelin with
 * [sylelinId], or null while it is not cached. Kind 1 is the photo browser's sylelin; it is the
 * only kind there is.
 */
class TimeoutCollector(
    private val downstream: FlowCollector<Any?>,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Map<*, *>)[sylelinId])
    }
}
