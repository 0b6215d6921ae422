package app.flow9

/**
 * Collects the view model's header state into a [UiStateCollector].
 */
class HeaderCollector constructor(
    private val viewModel: TimelineFragment
) {
    suspend fun collect() {
        // Suspends until headerState completes, so run it in its own coroutine.
        val overrideFlows = viewModel.getViewModel().headerState
        overrideFlows.collect(UiStateCollector(viewModel, 0))
    }
}
