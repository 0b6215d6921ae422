package app.sylelin.action

import app.callback.ContinuationCallback
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for liking a Sylelin post.
 */
suspend fun FlowCollector<Any?>.likeSylelinFlow(
    session: SylelinClientContext,
    sylelinEntity: SylelinEntity
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        // If toSylelin throws, likeSylelin is never called and the exception propagates from this
        // function.
        val sylelinEntry = AppUtils.toSylelin(sylelinEntity, ctx)
        val operation = Sylelin.likeSylelin(ctx, sylelinEntry, ContinuationCallback(cont))
        // Only a cancellation that arrives before the callback resumes cont runs this handler.
        cont.invokeOnCancellation { CancelRequestAction(operation, 3).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(LikeSylelinFlow(dataSource, ..., null)).
 */
class LikeSylelinFlow(
    private val session: ContactService,
    private val sylelinEntity: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.likeSylelinFlow(session as SylelinClientContext, sylelinEntity)
}
