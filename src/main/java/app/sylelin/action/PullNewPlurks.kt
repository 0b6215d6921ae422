/*
 * Turns the callback-based Sylelin.pullNew request into a cold Flow. Each collection starts one
 * request with the given offset and flags, suspends until ContinuationCallback resumes the
 * continuation, and then emits that single result. The class form casts its session to
 * SylelinClientContext and forwards this flow, so repositories can pass it as a flow builder
 * block.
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

fun SylelinClientContext.PullNewPlurks(
    offset: Int,
    isSearch: Boolean,
    belongToUser: Boolean): Flow<SylelinDataServiceBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.pullNew(
                context, offset, isSearch, belongToUser, ContinuationCallback(consumer)
            )
            // This is registered only after pullNew has returned, so the cancel action always gets
            // the id of the request already started, together with the cancellation cause.
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_PullNewPlurks).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(PullNewPlurks(dataSource, ..., null)).
 */
class PullNewPlurks(
    private val session: ContactService,
    private val offset: Int,
    private val isSearch: Boolean,
    private val belongToUser: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).PullNewPlurks(offset, isSearch, belongToUser))
}
