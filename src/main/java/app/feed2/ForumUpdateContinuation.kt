package app.feed2

import app.profile.model.SylelinEntity
import kotlinx.coroutines.flow.collect

internal class ForumUpdateContinuation(
    val repository: ForumOverviewViewModel,
    val forumUpdate: SylelinEntity,
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes; emitted values are dropped.
        repository.repository.observeFavoriteCount(forumUpdate).collect()
    }
}
