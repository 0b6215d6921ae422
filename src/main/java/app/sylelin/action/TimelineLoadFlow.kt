/*
 * Submits a SylelinAddRequest built from all the given arguments and emits whatever value the
 * RequestListener resumes the coroutine with, once.
 */
package app.sylelin.action

import app.api.SylelinAddRequest
import app.callback.RequestListener
import app.collector.RequestCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import sylelin.editor.callbacks.PollData
import java.util.HashSet
import java.util.LinkedList

/**
 * Flow adapter for SylelinAddRequest.
 */
suspend fun FlowCollector<Any?>.timelineLoadFlow(
    session: SylelinClientContext,
    apiKey: kotlin.String,
    responseFormat: kotlin.String,
    operationName: kotlin.String,
    offset: kotlin.Int,
    svcA: LinkedList<Any?>,
    svcB: LinkedList<Any?>,
    svcC: HashSet<Any?>,
    posterId: kotlin.Int,
    isPublic: kotlin.Boolean,
    limit: kotlin.Boolean,
    poolSpan: kotlin.Int,
    poolCount: kotlin.Int,
    rings: PollData?
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        val cb = RequestListener(cont)
        val req = SylelinAddRequest(
            ctx,
            apiKey, responseFormat, operationName, offset, svcA, svcB, svcC,
            posterId, isPublic, limit, poolSpan, poolCount, rings, cb
        )
        // This is registered before execute, so a cancellation while the request is running
        // reaches RequestCallback together with the request.
        cont.invokeOnCancellation(RequestCallback(1, req))
        req.execute()
    }
    // The result is not typed here, so the value the listener supplies is emitted as is.
    emit(result)
}
