package app.feed2

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Likes a sylelin on a timeline: the like request, then the cached sylelin counts it as liked. The block a timeline's view model launches;
 * the continuation argument is the block's completion slot, which a launch fills itself.
 */
class LikeSylelinJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.observeSylelinDetails(sylelin).collect()
    }
}
