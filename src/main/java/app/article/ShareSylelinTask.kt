package app.article

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Likes the sylelin shown; the cached sylelin follows. The block the response screen launches on
 * the view model's scope; the continuation argument is the block's completion slot, which the
 * launch fills itself.
 */
class ShareSylelinTask(
    private val viewModel: SylelinDetailViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.sylelinRepositoryHolder as SylelinRepository).observeSylelinDetails(sylelin).collect()
    }
}
