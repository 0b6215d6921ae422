/*
 * Fetches further unread timeline posts for a limit and offset as a one-shot flow.
 * Sylelin.loadMoreTimelineUnreadPlurks reports through a ContinuationCallback, the suspended
 * caller resumes with that value, and the value is emitted once. LoadMoreUnreadFlow exposes the
 * same call as a suspend block for SourceFlow.
 */
package app.sylelin.action

import app.callback.ContinuationCallback
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for loading more unread timeline posts.
 */
suspend fun FlowCollector<Any?>.loadMoreUnreadFlow(
    session: SylelinClientContext,
    limit: kotlin.Int,
    offset: kotlin.Int
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        val listener = ContinuationCallback(cont)
        val operation = Sylelin.loadMoreTimelineUnreadPlurks(ctx, limit, offset, listener)
        // If the collector is cancelled before the callback arrives, CancelRequestAction receives
        // the pending operation.
        cont.invokeOnCancellation { CancelRequestAction(operation, 5).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(LoadMoreUnreadFlow(dataSource, ..., null)).
 */
class LoadMoreUnreadFlow(
    private val session: ContactService,
    private val limit: Int,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadMoreUnreadFlow(session as SylelinClientContext, limit, offset)
}
