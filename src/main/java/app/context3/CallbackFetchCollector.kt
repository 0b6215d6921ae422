/*
 * Runs a TopFavoritesStats task, suspending until its CheckRequestCallback resumes the coroutine,
 * then emits that resumed value.
 */
package app.context3

import app.bindings.CheckRequestCallback
import sylelin.stats.TopFavoritesStats
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collectCallbackFetch(
    collector: FlowCollector<Any?>,
    provider: ContextProvider,
) {
    // Resuming this continuation twice throws IllegalStateException.
    collector.emit(
        suspendCoroutine { cont ->
            TopFavoritesStats(provider.context, CheckRequestCallback(cont, 4)).execute()
        }
    )
}
