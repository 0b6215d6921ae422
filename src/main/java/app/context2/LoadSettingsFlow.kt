/*
 * Fetches tags through GetTagsRequest and emits the value TaskResultCallback resumes the suspended
 * continuation with.
 */
package app.context2

import app.bookmark.api.GetTagsRequest
import app.network.callbacks.TaskResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.LoadSettingsFlow(holder: ContextHolder) {
    // A resumed null is emitted as is, since the element type is Any?.
    emit(
        suspendCoroutine<Any?> { cont: Continuation<Any?> ->
            GetTagsRequest(holder.context, TaskResultCallback(cont, 1)).execute()
        }
    )
}
