/*
 * Clears the reading state of one sylelin, identified by id and optional owner, through
 * Sylelin.unsetReading. The reply is exposed as a cold Flow that emits one response. The class
 * wrapper casts its session to SylelinClientContext and forwards this flow for use as a flow
 * builder block.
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

fun SylelinClientContext.UnsetReading(
    sylelinId: Long,
    sylelinOwner: String?): Flow<SylelinActionBridgeResponse> {
    return flow {
        // A null sylelinOwner is passed on unchanged. Cancellation after the request starts
        // triggers CancelRequestAction with BT_UnsetReading.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unsetReading(context, sylelinId, sylelinOwner, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnsetReading).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UnsetReading(dataSource, ..., null)).
 */
class UnsetReading(
    private val session: ContactService,
    private val sylelinId: Long,
    private val sylelinOwner: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).UnsetReading(sylelinId, sylelinOwner))
}
