/*
 * Undoes a replurk of one entity through Sylelin.unreplurk, wrapped in a cold Flow that suspends
 * until the callback resumes its continuation and then emits that single response. Cancelling the
 * collecting coroutine cancels the background request by the id it returned.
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

/**
 * Every collection of the returned flow starts a separate request. The entity is converted with
 * AppUtils.toSylelin each time.
 */
fun SylelinClientContext.Unreplurk(targetSylelin: SylelinEntity): Flow<SylelinActionBridgeResponse> {
    return flow {
        val data = suspendCancellableCoroutine { consumer ->
            val requestId = Sylelin.unreplurk(context, AppUtils.toSylelin(targetSylelin, context), ContinuationCallback(consumer))
            consumer.invokeOnCancellation { CancelRequestAction(requestId, BgTaskType.BT_Unreplurk).invoke(it) }
        }
        emit(data)
    }
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(Unreplurk(dataSource, ..., null)).
 */
class Unreplurk(
    private val session: ContactService,
    private val targetSylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll((session as SylelinClientContext).Unreplurk(targetSylelin))
}
