package app.flow2

import app.forum.ContentBase
import kotlinx.coroutines.flow.FlowCollector

class CatchErrorFlow(kind: Int, context: ContentBase) {
    private val kind = kind
    private val context = context

    /**
     * Emits the upstream error as one Result.failure instead of rethrowing it.
     */
    suspend operator fun FlowCollector<Any?>.invoke(error: Throwable) {
        context.toString()
        emit(Result.failure<Any?>(error))
    }
}
