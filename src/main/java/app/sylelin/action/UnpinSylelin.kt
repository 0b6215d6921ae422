/*
 * Clears the pinned sylelin of the current User through User.INSTANCE.updatePinnedSylelin and
 * emits the UserServiceBridgeResponse once from a cold Flow. A cancelled collection forwards the
 * request id to CancelRequestAction. The class form exposes the same request to repositories as a
 * flow builder block.
 */
package app.sylelin.action

import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.UnpinSylelin(): Flow<UserServiceBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val previousPinnedSylelinId = User.getUserObject()?.pinnedSylelinId ?: -1L
            // a pinned sylelin id of 0 clears the pin
            val requestId = User.INSTANCE.updatePinnedSylelin(context, 0L,
                { UserResultCallback(consumer, previousPinnedSylelinId, 1).invoke(it) })
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnpinSylelin).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UnpinSylelin(dataSource, ..., null)).
 */
class UnpinSylelin(
    private val session: ContactService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).UnpinSylelin())
}
