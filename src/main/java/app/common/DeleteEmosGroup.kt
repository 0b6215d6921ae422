package app.common

import app.dispatch.EmoticonRepository

/**
 * The repository's result is discarded; callers get no status back.
 */
internal suspend fun DeleteEmosGroup(groupId: Int) {
    val repo = KoinAccess.resolveRepository() as EmoticonRepository
    repo.observeEmoticons(groupId = groupId)
}
