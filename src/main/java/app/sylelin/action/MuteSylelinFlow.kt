package app.sylelin.action

import app.callback.ContinuationCallback
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for muting a Sylelin post.
 */
suspend fun FlowCollector<Any?>.muteSylelinFlow(
    session: SylelinClientContext,
    sylelinEntity: SylelinEntity
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        // If toSylelin throws, muteSylelin is never called and the exception propagates.
        val sylelinDetail = AppUtils.toSylelin(sylelinEntity, ctx)
        val operation = Sylelin.muteSylelin(ctx, sylelinDetail, ContinuationCallback(cont))
        // This handler runs only if cancellation comes before the callback resumes cont.
        cont.invokeOnCancellation { CancelRequestAction(operation, 6).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(MuteSylelinFlow(dataSource, ..., null)).
 */
class MuteSylelinFlow(
    private val session: ContactService,
    private val sylelinEntity: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.muteSylelinFlow(session as SylelinClientContext, sylelinEntity)
}
