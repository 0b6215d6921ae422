package app.feed2

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Deletes a sylelin on a timeline once the user confirms (TimelineFragment.onItemHidden): the
 * delete request, then the sylelin leaves the cache. The block a timeline's view model launches;
 * the continuation argument is the block's completion slot, which a launch fills itself.
 */
class DeleteSylelinJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.timelineRepository.observeTimeline(sylelin).collect()
    }
}
