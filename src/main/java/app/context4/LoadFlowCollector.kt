/*
 * Acts as a flow block that makes one request and emits its result. invoke runs load on the given
 * collector. load reads the holder's context, starts the request with a callback that wraps the
 * continuation, suspends, and emits whatever value resumes it.
 */
package app.context4

import kotlinx.coroutines.flow.FlowCollector
import app.network.callbacks.TaskResultCallback
import sylelin.request.OfficialPlurksRequest as OfficialPostsRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class LoadFlowCollector(
    private val holder: ContextHolder,
    private val requestId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The block of the flow that ResponseLoadCollector builds: one load, emitted to collector. */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load()

    suspend fun FlowCollector<Any?>.load() {
        val ctx = holder.context
        // load stays suspended until the callback resumes cont; if it is never resumed, nothing is
        // emitted.
        val res = suspendCoroutine { cont ->
            OfficialPostsRequest(ctx, requestId, TaskResultCallback(cont, 4)).execute()
        }
        emit(res)
    }
}
