package app.feed2

import kotlinx.coroutines.flow.collect

internal class ForumFetchContinuation(
    val repository: ForumOverviewViewModel,
    val forumId: Long
) {
    /**
     * Suspends until the flow completes and discards every emitted value.
     */
    suspend operator fun invoke() {
        repository.repository.observeReplies(forumId).collect()
    }
}
