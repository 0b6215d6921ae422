package app.lambdas

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of a sylelin repository flow: the error that ended the flow is passed on as a
 * failed result. kind says which flow it ends (26 deleting a sylelin, 28 fetching one); both end
 * alike.
 */
class TransformLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        collector.emit(Result.failure<Any?>(throwable))
    }
}
