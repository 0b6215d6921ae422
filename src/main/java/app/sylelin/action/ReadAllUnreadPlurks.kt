package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.ReadAllUnreadPlurks(
    page: Int,
    uids: LongArray):
        Flow<SylelinServiceBridgeResponse> {
    // Nothing is sent until the flow is collected; collecting twice sends the request twice, each
    // emitting one response.
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.readAllUnreadPlurks(context, page, uids, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_ReadAllUnreadPlurks) }
        }
        emit(data)
    }
}
