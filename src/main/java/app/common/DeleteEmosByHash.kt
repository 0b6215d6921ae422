/*
 * Resolves the emoticon repository and deletes the custom emoticon whose hash id equals the given
 * string; the completion is unused.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository

internal class DeleteEmosByHash(private val emoticonHash: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        repo.delete(hashId = emoticonHash)
    }
}
