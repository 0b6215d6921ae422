package app.article

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Takes back the user's replurk of the sylelin shown. The block the response screen launches on
 * the view model's scope; the continuation argument is the block's completion slot, which the
 * launch fills itself.
 */
class DeleteSylelinTask(
    private val viewModel: SylelinDetailViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        itemRemover(viewModel, sylelin)
    }
}
