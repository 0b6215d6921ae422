/*
 * Emits the value a ResponseCallback resumes the coroutine with after starting a TopRespondedStats
 * task.
 */
package app.context3

import app.bindings.ResponseCallback
import sylelin.stats.TopRespondedStats
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collectTimedFetch(
    collector: FlowCollector<Any?>,
    provider: ContextProvider,
) {
    // Exceptional resumes throw here instead of emitting.
    collector.emit(
        suspendCoroutine { cont ->
            TopRespondedStats(provider.context, ResponseCallback(cont, 2)).execute()
        }
    )
}
