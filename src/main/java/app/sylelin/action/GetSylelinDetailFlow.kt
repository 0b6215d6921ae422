package app.sylelin.action

import app.callback.ContinuationCallback
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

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
        cont.invokeOnCancellation(CancelRequestAction(operation, 2))
    }
    emit(result)
}
