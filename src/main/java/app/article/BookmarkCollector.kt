/*
 * Takes the result of a bookmark request and reports it on the detail view model's request flow,
 * tagged with the bookmark id the request was for.
 */
package app.article

import com.sylelin.android.data.bookmark.Bookmark
import kotlinx.coroutines.flow.FlowCollector

class BookmarkCollector(private val viewModel: SylelinDetailViewModel,private val bookmarkId: Long):
    FlowCollector<Result<Bookmark?>> {
        override suspend fun emit(value: Result<Bookmark?>) {
            if (value.isSuccess) {
                // On success the stored bookmark is replaced, even by null when the result holds
                // none.
                viewModel.bookmark = value.getOrNull()
                viewModel.requestFlow.emit(
                    UpdateBookmarkSuccess(
                        bookmarkId
                    )
                )
            }
            // The two checks exclude each other, so each result emits exactly one event.
            if (value.isFailure) {
                viewModel.requestFlow.emit(
                    UpdateBookmarkFailure(
                        bookmarkId
                    )
                )
            }
        }
    }
