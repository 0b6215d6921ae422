package app.photo.browser

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity

class PhotoHistoryLoader(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity
) {
    suspend fun run() {
        val flow = (owner.repository as SylelinRepository).observeUnfavorite(sylelin)
        // Mode 1, so failures surface as UnlikeSylelinFailure for this sylelin.
        flow.collect(PhotoResultForwarder(owner, sylelin, 1))
    }
}
