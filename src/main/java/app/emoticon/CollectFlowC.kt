package app.emoticon

/** Collects the view model's first event flow.  */
internal class CollectFlowC(private val owner: EmoticonPackDialogFragment) {
    suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        owner.viewModel.firstEvents.collect(FlowCollector(owner, 0))
    }
}
