package app.flow2

import app.flow.ContentBase
import kotlinx.coroutines.flow.FlowCollector

class CatchErrorFlow(
    context: ContentBase,
    // The continuation slot of the Java callers (null): the handler runs in the catch's coroutine.
    completion: kotlin.coroutines.Continuation<Unit>?,
    kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    private val kind = kind
    private val context = context

    /**
     * Emits the upstream error as one Result.failure instead of rethrowing it.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        context.toString()
        collector.emit(Result.failure<Any?>(error))
    }
}
