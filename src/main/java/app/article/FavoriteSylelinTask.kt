package app.article

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bookmarks the sylelin shown (or takes the bookmark back), with the chosen tags when given. The
 * block the response screen launches on the view model's scope; the continuation argument is the
 * block's completion slot, which the launch fills itself.
 */
class FavoriteSylelinTask(
    private val viewModel: SylelinDetailViewModel,
    private val sylelin: SylelinEntity,
    private val bookmarked: Boolean,
    private val tags: ArrayList<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listLoader(viewModel, sylelin, bookmarked, tags)
    }
}
