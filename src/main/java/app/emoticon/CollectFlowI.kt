package app.emoticon

/** Collects the view model's third event flow.  */
internal class CollectFlowI(private val owner: EmoticonPackDialogFragment) {
    suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        owner.viewModel.thirdEvents.collect(FlowCollector(owner, 3))
    }
}
