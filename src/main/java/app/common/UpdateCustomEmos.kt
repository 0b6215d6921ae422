package app.common

import app.dispatch.EmoticonRepository

/**
 * Overwrites the group's thumbnail fields; textValue is stored as thumbnailSrc.
 */
internal suspend fun UpdateCustomEmos(
    groupId: Int,
    emoticonHash: String,
    textValue: String,
    imageUrl: String,
) {
    val repo = KoinAccess.resolveRepository() as EmoticonRepository
    repo.upsertGroup(
        id = groupId,
        thumbnailEid = emoticonHash,
        thumbnailSrc = textValue,
        thumbnailUrl = imageUrl,
    )
}
