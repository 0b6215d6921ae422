package app.sylelin.action

import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.Unreplurk(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    // The unreplurk request is sent per collection, so retrying or collecting twice sends it
    // again.
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unreplurk(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_Unreplurk) }
        }
        emit(data)
    }
}
