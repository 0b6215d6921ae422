package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import callback.ContinuationCallback

fun SylelinClientContext.TimeMachine(
    date: String?):
        Flow<GeneralDataServiceBridgeResponse> {
    return flow {
        // date may be null and is passed on unchanged; a cancelled collector cancels the request
        // by its returned id.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.timeMachine(context, date, false, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_TimeMachine) }
        }
        emit(data)
    }
}
