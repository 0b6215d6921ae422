/*
 * Suspends until an AnonymousPostsFetcher request reports back through CheckRequestCallback, then
 * emits that single result into this flow.
 */
package app.context

import app.bindings.CheckRequestCallback
import sylelin.stats.AnonymousPlurksFetcher as AnonymousPostsFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.suspendCoroutine

internal suspend fun FlowCollector<Any?>.fetchEmoticon(
    contextBinding: ContextBinding,
    requestId: Long
) {
    val result = suspendCoroutine<Any?> {
        AnonymousPostsFetcher(contextBinding.context, requestId, CheckRequestCallback(it, 1)).execute()
    }
    emit(result)
}
