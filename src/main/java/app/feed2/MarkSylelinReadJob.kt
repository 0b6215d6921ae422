package app.feed2

import app.profile.model.SylelinEntity
import app.premium.data.SourceFlow
import app.sylelin.action.UnreadCountFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Marks a sylelin on a timeline as read (the SET_AS_READ menu option): the mark-as-read request,
 * then the cached sylelin's isUnread goes to 0. The block a timeline's view model launches; the
 * continuation argument is the block's completion slot, which a launch fills itself.
 */
class MarkSylelinReadJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SourceFlow(UnreadCountFlow(viewModel.repository.dataSource, sylelin.id, null))
            .flowOn(viewModel.repository.dispatcher)
            .catch { }
            .collect { viewModel.repository.updateReplyCount(sylelin.id, 0) }
    }
}
