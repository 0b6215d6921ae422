/*
 * Drains the replies flow for one forum and discards each value. invoke suspends until the flow
 * completes or is cancelled, and uses neither its scope nor completion.
 */
package app.feed2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ForumFetchContinuation(
    val repository: TimelineScreenViewModel,
    val forumId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.repository.observeReplies(forumId).collect()
    }
}
