package app.source

import android.content.Context
import app.stream.ContextActionCollector

class SourceEventsCollector(private val owner: NetworkViewModel, private val context: Context) {
    suspend fun run() {
        // Suspends until the shortcuts flow completes or the coroutine is cancelled.
        owner.repository.shortcuts.collect(ContextActionCollector(8, owner, context))
    }
}
