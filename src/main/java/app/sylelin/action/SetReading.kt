package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callback.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.SetReading(
    sylelinId: Long,
    sylelinOwner: String?): Flow<SylelinActionBridgeResponse> {
    return flow {
        // sylelinOwner may be null and is passed on unchanged; the flow emits exactly one response,
        // then completes.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.setReading(context, sylelinId, sylelinOwner, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_SetReading).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(SetReading(dataSource, ..., null)).
 */
class SetReading(
    private val session: ContactService,
    private val sylelinId: Long,
    private val sylelinOwner: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).SetReading(sylelinId, sylelinOwner))
}
