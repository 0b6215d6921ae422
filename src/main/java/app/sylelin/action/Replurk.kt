package app.sylelin.action

import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.Replurk(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        // Each collection converts the entity and sends a new replurk, so a retried flow repeats
        // the action.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.replurk(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_Replurk) }
        }
        emit(data)
    }
}
