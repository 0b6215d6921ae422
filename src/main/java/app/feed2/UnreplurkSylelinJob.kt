package app.feed2

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Takes back the user's replurk of a sylelin on a timeline; the cached sylelin follows. The block a timeline's view model launches;
 * the continuation argument is the block's completion slot, which a launch fills itself.
 */
class UnreplurkSylelinJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.observeHidden(sylelin).collect()
    }
}
