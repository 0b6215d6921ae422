/*
 * Collects the repository's unfavorite flow for one entity to completion, ignoring every emitted
 * value.
 */
package app.article

import app.feed.flow.SylelinRepository
import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.collect

suspend fun itemHandler(
    repo: SylelinDetailViewModel,
    target: SylelinEntity
) {
    val flow = (repo.sylelinRepositoryHolder as SylelinRepository).observeUnfavorite(target)
    flow.collect()
}
