package app.sylelin.action

import app.callback.ContinuationCallback
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for getting a single Sylelin by post id.
 */
suspend fun FlowCollector<Any?>.getSylelinFlow(
    session: SylelinClientContext,
    postId: kotlin.Long
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        val operation = Sylelin.getSylelin(ctx, postId, ContinuationCallback(cont))
        // Registered after getSylelin returns because the handler needs the operation; it only runs
        // on cancellation before resume.
        cont.invokeOnCancellation { CancelRequestAction(operation, 1).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(GetSylelinFlow(dataSource, ..., null)).
 */
class GetSylelinFlow(
    private val session: ContactService,
    private val postId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.getSylelinFlow(session as SylelinClientContext, postId)
}
