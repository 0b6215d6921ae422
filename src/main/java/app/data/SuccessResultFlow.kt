package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The answer of a timeline request that changes nothing in the timeline itself (kind 0: mark all
 * read), passed on as a success; a failed request ends the flow with its error.
 */
class SuccessResultFlow(
    private val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(Result.success(value)) }
    }
}
