package app.emoticon

/** Collects the view model's state flow.  */
internal class CollectFlowG(private val owner: EmoticonPackDialogFragment) {
    suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        owner.viewModel.state.collect(FlowCollector(owner, 2))
    }
}
