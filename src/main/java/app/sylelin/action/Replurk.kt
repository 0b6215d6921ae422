/*
 * Replurks a given entity through Sylelin.replurk and exposes the reply as a cold Flow of one
 * SylelinActionBridgeResponse. The class form holds the session and target so that a repository
 * can collect the same request as a flow builder block, which emits everything this extension's
 * flow emits.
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

fun SylelinClientContext.Replurk(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        // AppUtils.toSylelin runs inside this block, so the entity is converted again on every
        // collection, just before the request is sent. Nothing happens until the flow is
        // collected.
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.replurk(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_Replurk).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(Replurk(dataSource, ..., null)).
 */
class Replurk(
    private val session: ContactService,
    private val targetSylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).Replurk(targetSylelin))
}
