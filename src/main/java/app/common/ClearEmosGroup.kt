/*
 * Resolves the emoticon repository and calls removeGroup with the group id passed in; the
 * completion argument is never used.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository

internal class ClearEmosGroup(private val groupId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        repo.removeGroup(groupId)
    }
}
