/*
 * Collects the favorite-count flow for one SylelinEntity and discards its values, suspending until
 * the flow completes or the coroutine is cancelled. The scope and completion arguments are unused.
 */
package app.feed2

import app.profile.model.SylelinEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ForumUpdateContinuation(
    val repository: TimelineScreenViewModel,
    val forumUpdate: SylelinEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.repository.observeFavoriteCount(forumUpdate).collect()
    }
}
