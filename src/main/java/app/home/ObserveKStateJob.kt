package app.home

/** Collects the topic view model's group state into the timeline. */
class ObserveKStateJob(val viewModel: TopicTimelineFragment) {
    /**
     * Index 2 sets this flow apart from the other jobs sharing this collector type; collect
     * suspends until the flow ends or the job is cancelled.
     */
    suspend operator fun invoke() = viewModel.topicViewModel.groupFactory.collect(TopicTimelineCollector(viewModel, 2))
}
