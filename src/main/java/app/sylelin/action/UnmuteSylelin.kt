package app.sylelin.action

import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callback.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SylelinClientContext.UnmuteSylelin(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        // The entity is converted to a Sylelin on each collection; the flow completes after its
        // single emitted response.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unmuteSylelin(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnmuteSylelin).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UnmuteSylelin(dataSource, ..., null)).
 */
class UnmuteSylelin(
    private val session: ContactService,
    private val targetSylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).UnmuteSylelin(targetSylelin))
}
