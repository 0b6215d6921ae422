/*
 * Coroutine body that collects the repository's unfavorite flow for one sylelin through
 * PhotoResultForwarder, so successful results are dropped and each failure becomes a command on
 * the view model.
 */
package app.photo.browser

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PhotoHistoryLoader(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = (owner.repository as SylelinRepository).observeUnfavorite(sylelin)
        // Mode 1, so failures surface as UnlikeSylelinFailure for this sylelin.
        flow.collect(PhotoResultForwarder(owner, sylelin, 1))
    }
}
