package app.core

import app.common2.MutableStateValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// For every received target the newest pending one is used when available, and each is animated in its own job.
suspend fun CoroutineScope.collectItems(
    channel: Channel<*>,
    animatable: ReportTask,
    specState: MutableStateValue,
    listenerState: MutableStateValue
) {
    for (next in channel) {
        // Only one more element is taken without suspending. When the channel is empty, the
        // received element is used.
        val newest = channel.tryReceive().getOrNull() ?: next
        launch { collectState(newest, animatable, specState, listenerState) }
    }
}
