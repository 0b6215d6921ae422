package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream with each value passed on as a successful Result, the step before a repository flow's
 * catch turns its error into a failed one. kind says which repository flow it serves (20: the
 * reaction summaries; 10: a new sylelin, in LoadSearchPagesCoroutine); all map alike.
 */
class MappedFlow(
    private val upstream: Flow<*>,
    @JvmField val kind: Int
) : Flow<Result<Any?>> {
    override suspend fun collect(collector: FlowCollector<Result<Any?>>) {
        upstream.collect { value -> collector.emit(Result.success(value)) }
    }
}
