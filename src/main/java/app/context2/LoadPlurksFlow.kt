/*
 * Requests the bookmarks for the given traits and id, then emits the value that ResponseCallback
 * resumes the suspended coroutine with.
 */
package app.context2

import app.bindings.ResponseCallback
import app.bookmark.api.GetBookmarksRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.LoadPlurksFlow(
    holder: ContextHolder,
    traits: List<*>,
    id: Long,
) {
    // The emit waits for that resume, so each call emits one value.
    emit(
        suspendCoroutine<Any?> { cont: Continuation<Any?> ->
            GetBookmarksRequest(holder.context, traits.let { it as List<Nothing> }, id, ResponseCallback(cont, 1)).execute()
        }
    )
}
