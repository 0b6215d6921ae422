package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.UnsetReading(
    sylelinId: Long,
    sylelinOwner: String?): Flow<SylelinActionBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unsetReading(context, sylelinId, sylelinOwner, ContinuationCallback(consumer))
            // Cancelling the collector cancels the request using the id returned when it was sent.
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnsetReading) }
        }
        emit(data)
    }
}
