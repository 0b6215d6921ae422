/*
 * Edits a post and emits the edited SylelinEntity once. The entity is converted and handed with
 * the edit options to SylelinEditTask. The task's result reaches the suspended coroutine through a
 * DispatchListener relay rather than a direct callback.
 */
package app.sylelin.action

import app.api.SylelinEditTask
import app.blocklist.DispatchListener
import app.collector.RequestCallback
import app.profile.model.SylelinEntity
import app.util3.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.HashSet

/**
 * Flow adapter for editing a Sylelin post.
 */
suspend fun FlowCollector<Any?>.sylelinPostFlow(
    session: SylelinClientContext,
    entity: SylelinEntity,
    qualifier: kotlin.String?,
    content: kotlin.Int,
    endpoint: kotlin.collections.List<Any?>?,
    responseFormat: kotlin.collections.List<Any?>?,
    rest: HashSet<Any?>,
    loop: kotlin.Int,
    episode: kotlin.Int,
    channel: kotlin.Int
) {
    val result = suspendCancellableCoroutine<SylelinEntity> { cont ->
        val ctx = session.context
        val sylelinEdit = AppUtils.toSylelin(entity, ctx)
        // cont is resumed through this relay rather than directly; SylelinEditTask receives it as
        // its last argument.
        val relay = DispatchListener(8, cont)
        val operation = SylelinEditTask(
            ctx,
            sylelinEdit, qualifier, content, endpoint, responseFormat, rest, loop, episode, channel, relay
        )
        // This is installed before execute, so it is already in place if the coroutine is
        // cancelled while the task runs.
        cont.invokeOnCancellation(RequestCallback(2, operation))
        operation.execute()
    }
    // This is reached only once cont has been resumed with a value.
    emit(result)
}
