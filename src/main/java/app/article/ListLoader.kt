/*
 * Collects the time repository's entry flow for one entity into a BookmarkResultCollector for that
 * entity. The flag and the optional entry list are passed through unchanged.
 */
package app.article

import app.profile.model.SylelinEntity
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.Flow

suspend fun listLoader(
    repo: SylelinDetailViewModel,
    target: SylelinEntity,
    includeFlag: Boolean,
    entries: ArrayList<*>?
) {
    @Suppress("UNCHECKED_CAST")
    val flow = repo.timeRepository.entryFlow(target, includeFlag, entries) as Flow<Result<Bookmark>>
    flow.collect(BookmarkResultCollector(repo, target))
}
