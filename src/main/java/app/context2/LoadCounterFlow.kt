/*
 * Fetches one bookmark by id and emits whatever value the callback resumes the suspended coroutine
 * with.
 */
package app.context2

import app.bindings.CheckRequestCallback
import app.bookmark.api.GetBookmarkRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted until CheckRequestCallback resumes cont.
 */
suspend fun FlowCollector<Any>.LoadCounterFlow(holder: ContextHolder, id: Long) {
    emit(
        suspendCoroutine<Any> { cont: Continuation<Any> ->
            GetBookmarkRequest(holder.context, id, CheckRequestCallback(cont, 2)).execute()
        }
    )
}
