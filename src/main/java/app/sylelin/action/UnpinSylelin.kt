package app.sylelin.action

import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

fun SylelinClientContext.UnpinSylelin(): Flow<UserServiceBridgeResponse> {
    return flow {
        // The current pin is read when the flow is collected, not when it is built; -1 is used
        // without a user object.
        val data = suspendCancellableCoroutine { consumer ->
            val previousPinnedSylelinId = User.getUserObject()?.pinnedSylelinId ?: -1L
            // a pinned sylelin id of 0 clears the pin
            val requestId = User.updatePinnedSylelin(context, 0L,
                UserResultCallback(consumer, previousPinnedSylelinId, 1))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnpinSylelin) }
        }
        emit(data)
    }
}
