package app.flow9

/**
 * Collects the view model's error events into [EmptyStateCollector].
 */
class ErrorCollector constructor(
    private val viewModel: LoadingTimelineFragment,
    // The launch's continuation slot of the Java callers (null): the launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Suspends until eventFlow completes; each event goes to EmptyStateCollector.
        val flows = viewModel.getViewModel().eventFlow
        flows.collect(EmptyStateCollector.INSTANCE)
    }
}
