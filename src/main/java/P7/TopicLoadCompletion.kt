package P7

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import topic.timeline.Stop
import topic.timeline.TopicTimelineViewModel

/**
 * The onCompletion action of a topic timeline load (kind 4, owner the TopicTimelineViewModel):
 * however the load ended, its loading state goes back to Stop, as TopicInitLambda set it to Start
 * when it began.
 */
class TopicLoadCompletion(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: Any?
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        (owner as TopicTimelineViewModel).metaState.o(Stop.INSTANCE)
    }
}
