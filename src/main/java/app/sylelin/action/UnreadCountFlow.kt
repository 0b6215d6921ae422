package app.sylelin.action

import app.api.MarkAsReadRequest
import app.bindings.CheckRequestCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for the mark-as-read request.
 */
suspend fun FlowCollector<Any?>.unreadCountFlow(
    session: SylelinClientContext,
    threadId: kotlin.Long
) {
    // Non-cancellable, so cancelling the collector does not end this wait, and the resumed value
    // is discarded.
    suspendCoroutine { cont ->
        val ctx = session.context
        val listener = CheckRequestCallback(cont, 6)
        MarkAsReadRequest(ctx, threadId, listener).execute()
    }
    emit(Unit)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UnreadCountFlow(dataSource, ..., null)).
 */
class UnreadCountFlow(
    private val session: ContactService,
    private val threadId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.unreadCountFlow(session as SylelinClientContext, threadId)
}
