package app.sylelin.action

import app.callback.ContinuationCallback
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for getting Sylelin post detail.
 */
suspend fun FlowCollector<Any?>.getSylelinDetailFlow(
    session: SylelinClientContext,
    postId: kotlin.Long
) {
    // Emits once, with whatever the callback resumes; a resumed exception propagates and skips
    // emit.
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        val operation = Sylelin.getSylelinDetail(ctx, postId, ContinuationCallback(cont))
        cont.invokeOnCancellation { CancelRequestAction(operation, 2).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(GetSylelinDetailFlow(dataSource, ..., null)).
 */
class GetSylelinDetailFlow(
    private val session: ContactService,
    private val postId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.getSylelinDetailFlow(session as SylelinClientContext, postId)
}
