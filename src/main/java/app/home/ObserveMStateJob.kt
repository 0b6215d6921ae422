package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the topic view model's events into the timeline (collector kind 1). */
class ObserveMStateJob(
    private val fragment: TopicTimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Collects until the flow ends or the job is cancelled (the view stops). */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getTopicViewModel().eventFlow.collect(TopicTimelineCollector(fragment, 1))
    }
}
