package app.flow5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A request flow's answers as the loaders take them (kind 8: a topic's plurks): each value goes on
 * as a successful Result; a failed request ends the flow with its error, for the catch step after.
 */
class SourceMapper(
    private val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(Result.success(value)) }
    }
}
