package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import topic.timeline.TopicInfoViewModel

/** Collects the shared topic view model's timeline actions into the timeline (collector kind 3). */
class ObserveStateDJob(
    private val fragment: TopicTimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Collects until the flow ends or the job is cancelled (the view stops). */
    override suspend fun invoke(scope: CoroutineScope) {
        ((fragment.sharedViewModel as Lazy<*>).value as TopicInfoViewModel).eventFlow
            .collect(TopicTimelineCollector(fragment, 3))
    }
}
