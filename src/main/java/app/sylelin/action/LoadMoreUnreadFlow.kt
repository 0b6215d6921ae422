package app.sylelin.action

import app.callback.ContinuationCallback
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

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
        // limit and offset are forwarded as given, with no check here for zero or negative values.
        val operation = Sylelin.loadMoreTimelineUnreadPlurks(ctx, limit, offset, listener)
        cont.invokeOnCancellation(CancelRequestAction(operation, 5))
    }
    emit(result)
}
