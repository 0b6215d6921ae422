package app.home

/** Collects the shared view model's event flow into the timeline. */
class ObserveStateDJob(val viewModel: TopicTimelineFragment) {
    /**
     * Index 3 sets this flow apart from the other jobs sharing this collector type; collect
     * suspends until the flow ends or the job is cancelled.
     */
    suspend operator fun invoke() = viewModel.sharedViewModel.eventFlow
        .collect(TopicTimelineCollector(viewModel, 3))
}
