/*
 * Collects the repository's favorite-count flow for one sylelin to completion, discarding every
 * value it emits.
 */
package app.photo.browser

import kotlinx.coroutines.flow.collect
import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity

class PhotoItemCollector(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity
) {
    suspend fun run() {
        val flow = (owner.repository as SylelinRepository).observeFavoriteCount(sylelin)
        flow.collect()
    }
}
