package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the topic metadata's loading states into the timeline (collector kind 2). */
class ObserveKStateJob(
    private val fragment: TopicTimelineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Collects until the flow ends or the job is cancelled (the view stops). */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getTopicViewModel().metaFlow.collect(TopicTimelineCollector(fragment, 2))
    }
}
