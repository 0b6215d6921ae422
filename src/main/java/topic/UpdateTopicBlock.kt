package topic

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import topic.timeline.Refresh
import topic.timeline.TopicInfoViewModel

/** The topic screen's refresh (TimelineListener.update): asks its timeline to reload from the first page. */
class UpdateTopicBlock(
    private val viewModel: TopicInfoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._eventFlow.emit(Refresh.INSTANCE)
    }
}
