package app.context5

import app.bindings.CheckRequestCallback
import kotlinx.coroutines.flow.FlowCollector
import app.model5.TopicMetaRequest
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the request for the given string and emits its result to the collector.
 */
suspend fun ContextHolder.fetchAndEmit(
    url: String,
    collector: FlowCollector<Any?>
) {
    // Suspends until the callback resumes it; resuming twice throws IllegalStateException.
    val result = suspendCoroutine { cont ->
        val context = this.context
        TopicMetaRequest(context, url, CheckRequestCallback(cont, 5)).execute()
    }
    // Emits only after the request has resumed the coroutine.
    collector.emit(result)
}
