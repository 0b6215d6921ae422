package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.PullNewPlurks(
    offset: Int,
    isSearch: Boolean,
    belongToUser: Boolean): Flow<SylelinDataServiceBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.pullNew(
                context, offset, isSearch, belongToUser, ContinuationCallback(consumer)
            )
            // Registered after the request is sent so its id is known; cancelling the collector
            // cancels the background request.
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_PullNewPlurks) }
        }
        emit(data)
    }
}
