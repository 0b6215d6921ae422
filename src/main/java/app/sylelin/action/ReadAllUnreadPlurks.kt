/*
 * Wraps Sylelin.readAllUnreadPlurks for one page and a set of uids in a cold Flow. Collecting it
 * sends the request and suspends until the callback resumes the continuation. It then emits that
 * one response. Cancelling the collector stops the request by its id.
 */
package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callback.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.ReadAllUnreadPlurks(
    page: Int,
    uids: LongArray):
        Flow<SylelinServiceBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.readAllUnreadPlurks(context, page, uids, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_ReadAllUnreadPlurks).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(ReadAllUnreadPlurks(dataSource, ..., null)).
 */
class ReadAllUnreadPlurks(
    private val session: ContactService,
    private val page: Int,
    private val uids: LongArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The uids array is held by reference, not copied, so changes made before collection reach the
     * request. The cast throws ClassCastException if the session is not a SylelinClientContext.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).ReadAllUnreadPlurks(page, uids))
}
