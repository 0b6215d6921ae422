package app.sylelin.action

import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each collection sends one pin request and emits its one result; cancelling the collector cancels
 * the request.
 */
fun SylelinClientContext.UpdatePinnedSylelin(sylelinId: Long): Flow<UserServiceBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = User.updatePinnedSylelin(context, sylelinId, UserResultCallback(consumer, sylelinId, 0))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UpdatePinnedSylelin) }
        }
        emit(data)
    }
}
