/*
 * Loads older timeline posts as a one-shot flow. The entity is converted with AppUtils.toSylelin
 * and passed with the offset to Sylelin.loadMoreTimelinePlurks. Whatever the ContinuationCallback
 * resumes with is emitted once. LoadMoreTimelineFlow wraps the same call as a suspend block and
 * ignores its completion argument.
 */
package app.sylelin.action

import app.callback.ContinuationCallback
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for loading older timeline posts.
 */
suspend fun FlowCollector<Any?>.loadMoreTimelineFlow(
    session: SylelinClientContext,
    offset: kotlin.Int,
    postEntity: SylelinEntity
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        val sylelinEntry = AppUtils.toSylelin(postEntity, ctx)
        val listener = ContinuationCallback(cont)
        val operation = Sylelin.loadMoreTimelinePlurks(ctx, offset, sylelinEntry, listener)
        // This is registered after the call returns because the handler needs the operation. It
        // only matters if the coroutine is cancelled before the callback resumes it.
        cont.invokeOnCancellation { CancelRequestAction(operation, 4).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(LoadMoreTimelineFlow(dataSource, ..., null)).
 */
class LoadMoreTimelineFlow(
    private val session: ContactService,
    private val offset: Int,
    private val postEntity: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The cast throws ClassCastException if the given ContactService is not a
     * SylelinClientContext.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadMoreTimelineFlow(session as SylelinClientContext, offset, postEntity)
}
