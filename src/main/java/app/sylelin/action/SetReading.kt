package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.SetReading(
    sylelinId: Long,
    sylelinOwner: String?): Flow<SylelinActionBridgeResponse> {
    return flow {
        // sylelinOwner may be null and is passed on unchanged; the flow emits exactly one response,
        // then completes.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.setReading(context, sylelinId, sylelinOwner, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_SetReading) }
        }
        emit(data)
    }
}
