/*
 * Collects the repository's timeline flow to completion, ignoring whatever it emits.
 */
package app.article

import app.feed.flow.SylelinRepository
import kotlinx.coroutines.flow.collect

suspend fun refreshAction(repo: SylelinDetailViewModel) {
    val flow = (repo.sylelinRepositoryHolder as SylelinRepository).observeTimeline()
    flow.collect()
}
