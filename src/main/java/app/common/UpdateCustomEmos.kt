package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository

/**
 * Adds the emoticon the server accepted to the group: its keyword, hash id and URL, in the order
 * the repository's upsertGroup takes them.
 */
internal class UpdateCustomEmos(private val groupId: Int, private val emoticonHash: String, private val textValue: String, private val imageUrl: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        repo.upsertGroup(
            groupId,
            emoticonHash,
            textValue,
            imageUrl,
        )
    }
}
