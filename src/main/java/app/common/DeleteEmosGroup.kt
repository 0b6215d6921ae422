package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository

/**
 * Deletes the group; its emoticons move to the end of the default group. Callers get no status
 * back.
 */
internal class DeleteEmosGroup(private val groupId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        repo.replaceEmoticons(groupId)
    }
}
