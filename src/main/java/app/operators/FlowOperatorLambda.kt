package app.operators

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch bodies of the statistics fetches that app.flow7.ModeCollectLambda loads (kind 17 the
 * favorites, 18 the replurks, 19 the responded sylelins): a fetch that throws goes on downstream
 * as a failed Result, which the sylelin loader passes through and FailureCollector reports. The
 * Java-style arguments (arity, continuation) are those of the callers; the flow supplies its own.
 */
class FlowOperatorLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(Result.failure<Any?>(cause))
    }
}
