package app.sylelin.action

import app.callback.ContinuationCallback
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import com.sylelin.android.data.sylelin.Sylelin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

/**
 * Flow adapter for deleting a Sylelin post.
 */
suspend fun FlowCollector<Any?>.deleteSylelinFlow(
    session: SylelinClientContext,
    sylelinEntity: SylelinEntity
) {
    val result = suspendCancellableCoroutine { cont ->
        val ctx = session.context
        // If toSylelin throws, deleteSylelin is never called and the exception propagates from this
        // function.
        val sylelinEntry = AppUtils.toSylelin(sylelinEntity, ctx)
        val operation = Sylelin.deleteSylelin(ctx, sylelinEntry, ContinuationCallback(cont))
        // Registered only after deleteSylelin returns, because the handler needs that operation.
        cont.invokeOnCancellation { CancelRequestAction(operation, 0).invoke(it) }
    }
    emit(result)
}

/**
 * The same request as a flow builder block, as the repositories build it:
 * SourceFlow(DeleteSylelinFlow(dataSource, ..., null)).
 */
class DeleteSylelinFlow(
    private val session: ContactService,
    private val sylelinEntity: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.deleteSylelinFlow(session as SylelinClientContext, sylelinEntity)
}
