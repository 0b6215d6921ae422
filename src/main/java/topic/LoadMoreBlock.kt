package topic

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import topic.timeline.LoadMore
import topic.timeline.TopicInfoViewModel

/** The topic screen's load-more (TimelineListener.isActive): asks its timeline for the next page. */
class LoadMoreBlock(
    private val viewModel: TopicInfoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._eventFlow.emit(LoadMore.INSTANCE)
    }
}
