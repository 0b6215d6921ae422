package app.home

/** Collects the topic view model's model flow into the timeline. */
class ObserveMStateJob(val viewModel: TopicTimelineFragment) {
    /**
     * Index 1 sets this flow apart from the other jobs sharing this collector type; collect
     * suspends until the flow ends or the job is cancelled.
     */
    suspend operator fun invoke() = viewModel.topicViewModel.modelFactory.collect(TopicTimelineCollector(viewModel, 1))
}
