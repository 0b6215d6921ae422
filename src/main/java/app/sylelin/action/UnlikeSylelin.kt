package app.sylelin.action

import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.UnlikeSylelin(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unlikeSylelin(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            // If the collector is cancelled before the callback fires, the request is cancelled
            // and nothing is emitted.
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnlikeSylelin) }
        }
        emit(data)
    }
}
