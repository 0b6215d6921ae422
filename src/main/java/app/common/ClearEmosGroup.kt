package app.common

import app.dispatch.EmoticonRepository

/**
 * The repository's result is discarded; callers get no status back.
 */
internal suspend fun ClearEmosGroup(groupId: Int) {
    val repo = KoinAccess.resolveRepository() as EmoticonRepository
    repo.observeGroupsFor(groupId = groupId)
}
