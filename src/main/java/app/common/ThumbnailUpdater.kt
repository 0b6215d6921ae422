/*
 * Suspending update that reloads the group for thumbnailId and saves it with the new thumbnail
 * hash and URL.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.emoticon3.CustomEmoticonGroupEntity
import kotlinx.coroutines.flow.firstOrNull

class ThumbnailUpdater(private val thumbnailId: Int, private val thumbnailHash: String, private val thumbnailUrl: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val repository = KoinAccess.resolveRepository()

        // With no emission or a null result, it returns without saving.
        val emoticonGroupData = repository
            .observeGroupData(thumbnailId)
            .firstOrNull()
            ?.getOrNull() ?: return

        // The id and order come from the stored data, so only the thumbnail fields change.
        repository.saveCustomGroup(
            CustomEmoticonGroupEntity(
                emoticonGroupData.groupId,
                emoticonGroupData.groupOrder,
                thumbnailHash,
                thumbnailUrl
            )
        )
    }
}
