/*
 * Pins a given sylelin id for the current User via User.INSTANCE.updatePinnedSylelin and emits the
 * reply once from a cold Flow. Cancelling the collector cancels the request by its id. The class
 * form lets repositories collect this request as a flow builder block.
 */
package app.sylelin.action

import com.sylelin.android.data.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.UpdatePinnedSylelin(sylelinId: Long): Flow<UserServiceBridgeResponse> {
    return flow {
        // UserResultCallback gets the new id and 0, where UnpinSylelin passes the earlier pinned
        // id and 1. A fresh callback is built each time the lambda runs.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = User.INSTANCE.updatePinnedSylelin(context, sylelinId, { UserResultCallback(consumer, sylelinId, 0).invoke(it) })
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UpdatePinnedSylelin).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UpdatePinnedSylelin(dataSource, ..., null)).
 */
class UpdatePinnedSylelin(
    private val session: ContactService,
    private val sylelinId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).UpdatePinnedSylelin(sylelinId))
}
