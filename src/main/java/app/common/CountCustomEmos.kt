package app.common

import app.dispatch.EmoticonRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * A failure or no emission gives 0; the count is narrowed to Int.
 */
internal suspend fun CountCustomEmos(): Int {
    val repo = KoinAccess.resolveRepository() as EmoticonRepository
    val source = repo.observeEmoticonCount()
    return source.firstOrNull()?.getOrElse { 0 }?.toInt() ?: 0
}
