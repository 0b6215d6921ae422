package app.flow9

/**
 * Collects the view model's footer state into a [UiStateCollector].
 */
class FooterCollector constructor(
    private val viewModel: TimelineFragment

) {
    suspend fun collect() {
        // Suspends until footerState completes, so run it in its own coroutine.
        val overrideFlows = viewModel.getViewModel().footerState
        overrideFlows.collect(UiStateCollector(viewModel, 1))
    }
}
