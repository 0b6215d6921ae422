package app.flow.lambda

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch handler of the app's flows of Result values (Bd.v_2(flow, handler)): the error that
 * ended the flow goes downstream as Result.failure, so the collector shows it as a failed load.
 * kind names the flow it serves (25: a search page or reaction summaries, 27: a sylelin page);
 * arity is the suspend lambda's, 3, and completion the continuation slot its callers fill (null).
 */
class FlowLambda(
    @JvmField val arity: Int,
    completion: Continuation<Unit>?,
    @JvmField val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Result.failure<Any?>(error))
    }

    override fun toString(): String = "FlowLambda(kind=$kind)"
}
