package app.emoticon

/** Collects the view model's second event flow.  */
internal class CollectFlowE(private val owner: EmoticonPackDialogFragment) {
    suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        owner.viewModel.secondEvents.collect(FlowCollector(owner, 1))
    }
}
