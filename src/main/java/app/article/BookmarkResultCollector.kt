/*
 * Receives bookmark results for one entity. A success stores the bookmark on the view model before
 * emitting SetBookmarkSuccess with the entity's id. A failure emits SetBookmarkFailure.
 */
package app.article

import app.profile.model.SylelinEntity
import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.FlowCollector

class BookmarkResultCollector(
    val repo: SylelinDetailViewModel,
    val target: SylelinEntity
) : FlowCollector<Result<Bookmark>> {
    override suspend fun emit(result: Result<Bookmark>) {
        result.onSuccess { value ->
            repo.bookmark = value
            repo.requestFlow.emit(SetBookmarkSuccess(target.id))
        }
        result.exceptionOrNull()?.let {
            repo.requestFlow.emit(SetBookmarkFailure(target.id))
        }
    }
}
