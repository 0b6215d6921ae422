package topic.timeline

import app.load.LoadMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The job TopicTimelineViewModel.launchLoad starts: one page of the topic timeline, loaded in mode
 * (REPLACE from the first page, with the loading state shown; APPEND the next page).
 */
class LoadTopicPageJob(
    private val viewModel: TopicTimelineViewModel,
    private val mode: LoadMode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TopicTimelineViewModel.loadTimeline(viewModel, mode, mode == LoadMode.REPLACE, continuation)
        }
    }
}
