package app.common

import app.dispatch.EmoticonRepository

/**
 * Deletes the custom emoticon stored under this hash id.
 */
internal suspend fun DeleteEmosByHash(emoticonHash: String) {
    val repo = KoinAccess.resolveRepository() as EmoticonRepository
    repo.delete(hashId = emoticonHash)
}
