/*
 * Runs the repository's hidden-state flow for one sylelin to completion, ignoring every value.
 */
package app.photo.browser

import kotlinx.coroutines.flow.collect
import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity

class PhotoItemLoader(
    private val owner: BrowserViewModel,
    private val sylelin: SylelinEntity
) {
    suspend fun run() {
        (owner.repository as SylelinRepository).observeHidden(sylelin).collect()
    }
}
