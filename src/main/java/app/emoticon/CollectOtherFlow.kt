package app.emoticon

import app.collector.ActionCollector

/** Collects the view model's event flow.  */
internal class CollectOtherFlow(private val owner: EmoticonPackHomeFragment) {
    suspend fun run() {
        val viewModel = owner.viewModel
        // Suspends until the events flow completes or this coroutine is cancelled.
        viewModel.events.collect(ActionCollector(1, owner))
    }
}
