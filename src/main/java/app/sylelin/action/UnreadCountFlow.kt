package app.sylelin.action

import app.api.MarkAsReadRequest
import app.bindings.CheckRequestCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine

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
