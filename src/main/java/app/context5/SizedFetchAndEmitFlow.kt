package app.context5

import app.network.callbacks.TaskResultCallback
import kotlinx.coroutines.flow.FlowCollector
import app.model5.TopicPlurksRequest
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the sized request for the given string and emits its result to the collector.
 */
suspend fun ContextHolder.sizedFetchAndEmit(
    url: String,
    width: Int,
    height: Int,
    collector: FlowCollector<Any?>
) {
    // Suspends until the callback resumes; if it never resumes, this call never returns.
    val result = suspendCoroutine { cont ->
        val context = this.context
        TopicPlurksRequest(
            context, url, width, height,
            TaskResultCallback(cont, 5)
        ).execute()
    }
    // Emits once, only after the sized request completes.
    collector.emit(result)
}
