package app.timeline5

class LoadStateFlow(private val c: TimelineTabFragment) {
    suspend operator fun invoke() {
        // Each repository emission updates the counts; suspends until cancelled.
        c.timelineViewModel.repository.flow.collect {
            c.updateCounts(it)
        }
    }
}
