/*
 * Runs Sylelin.timeMachine for an optional date string as a cold Flow. Each collection sends one
 * request, suspends until the callback resumes the continuation, and emits the result. If the
 * collector is cancelled, the request is cancelled under BT_TimeMachine.
 */
package app.sylelin.action

import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callback.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.TimeMachine(
    date: String?):
        Flow<GeneralDataServiceBridgeResponse> {
    return flow {
        // The date may be null and is forwarded unchanged, always together with a fixed false
        // argument.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.timeMachine(context, date, false, ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_TimeMachine).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(TimeMachine(dataSource, ..., null)).
 */
class TimeMachine(
    private val session: ContactService,
    private val date: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).TimeMachine(date))
}
