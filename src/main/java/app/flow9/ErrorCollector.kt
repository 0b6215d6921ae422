package app.flow9

/**
 * Collects the view model's error events into [ReportTask].
 */
class ErrorCollector constructor(
    private val viewModel: TimelineFragment

) {
    suspend fun collect() {
        // Suspends until errorEvents completes; each event goes to ReportTask.
        val flows = viewModel.getViewModel().errorEvents
        flows.collect(ReportTask)
    }
}
