/*
 * Starts a TopReplurksStats task and emits the value its callback resumes the coroutine with.
 */
package app.context3

import app.network.callbacks.TaskResultCallback
import sylelin.stats.TopReplurksStats
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.FlowCollector

public suspend fun collectAsyncFetch(
    collector: FlowCollector<Any?>,
    provider: ContextProvider,
) {
    // Nothing is emitted until the continuation gets resumed.
    collector.emit(
        suspendCoroutine { cont ->
            TopReplurksStats(provider.context, TaskResultCallback(cont, 3)).execute()
        }
    )
}
