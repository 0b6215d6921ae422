/*
 * Sends an unlike for one entity through Sylelin.unlikeSylelin and emits the reply once from a
 * cold Flow. The class wrapper lets repositories use the request as a flow builder block by
 * emitting everything from this extension.
 */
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

fun SylelinClientContext.UnlikeSylelin(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        // The suspension lasts until ContinuationCallback resumes the consumer. The entity is
        // converted to a Sylelin on each collection, before the request id exists.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unlikeSylelin(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            // Cancelling the collector forwards this request's id and cause to CancelRequestAction
            // under BT_UnlikeSylelin.
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_UnlikeSylelin).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(UnlikeSylelin(dataSource, ..., null)).
 */
class UnlikeSylelin(
    private val session: ContactService,
    private val targetSylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).UnlikeSylelin(targetSylelin))
}
