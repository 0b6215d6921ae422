package app.flow9

/**
 * Collects the view model's footer state into a [UiStateCollector].
 */
class FooterCollector constructor(
    private val viewModel: LoadingTimelineFragment,
    // The launch's continuation slot of the Java callers (null): the launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Suspends until footerState completes, so run it in its own coroutine.
        val overrideFlows = viewModel.getViewModel().actionFlow
        overrideFlows.collect(UiStateCollector(viewModel, 1))
    }
}
