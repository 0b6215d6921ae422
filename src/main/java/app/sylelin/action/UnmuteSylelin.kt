package app.sylelin.action

import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.UnmuteSylelin(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        // The entity is converted to a Sylelin on each collection; the flow completes after its
        // single emitted response.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unmuteSylelin(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnmuteSylelin) }
        }
        emit(data)
    }
}
