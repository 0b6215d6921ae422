package app.home

/** Collects the topic view model's first state into the timeline. */
class ObserveFirstStateJob(val viewModel: TopicTimelineFragment) {
    /**
     * Index 0 sets this flow apart from the other jobs sharing this collector type; collect
     * suspends until the flow ends or the job is cancelled.
     */
    suspend operator fun invoke() = viewModel.topicViewModel.firstState.collect(TopicTimelineCollector(viewModel, 0))
}
