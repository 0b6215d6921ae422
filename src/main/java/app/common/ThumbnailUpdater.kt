package app.common

import app.emoticon3.CustomEmoticonGroupEntity
import kotlinx.coroutines.flow.firstOrNull

suspend fun updateThumbnail(thumbnailHash: String, thumbnailUrl: String, thumbnailId: Int) {
    val repository = KoinAccess.resolveRepository()

    // A missing or failed group lookup returns without writing anything.
    val emoticonGroupData = repository
        .observeGroupData(thumbnailId)
        .firstOrNull()
        ?.getOrNull() ?: return

    // Group id and order are carried over; only the thumbnail fields change.
    repository.saveCustomGroup(
        CustomEmoticonGroupEntity(
            groupId = emoticonGroupData.groupId,
            groupOrder = emoticonGroupData.groupOrder,
            thumbnailHashId = thumbnailHash,
            thumbnailUrl = thumbnailUrl
        )
    )
}
