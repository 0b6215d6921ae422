package app.photo.browser

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity

class PhotoStreamLoader(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity
) {
    suspend fun run() {
        val flow = (owner.repository as SylelinRepository).observeSylelinDetails(sylelin)
        // Mode 0, so failures surface as LikeSylelinFailure for this sylelin.
        flow.collect(PhotoResultForwarder(owner, sylelin, 0))
    }
}
