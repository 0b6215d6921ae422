package app.article

import app.profile.model.SylelinResultEntity
import com.sylelin.android.data.bookmark.Bookmark
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import post.PostWrapper

/**
 * Loads the sylelin shown (SylelinDetailViewModel.loadSylelin) from the server with its author.
 * Start(showLoading) goes to stateFlow first and Stop when the load ends; a loaded sylelin is
 * marked read and shown with its author (and a bookmarked one's bookmark is loaded); a failed first
 * load tells the screen SylelinUnavailable.
 * The block the view model launches on its scope; the completion slot is filled by the launch
 * itself.
 */
class ResponseListCollector(
    private val viewModel: SylelinDetailViewModel,
    private val showLoading: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.readRepository.observeItem(viewModel.sylelinId) as Flow<Result<SylelinResultEntity>>)
            .onStart(RefreshBookmarkAction(viewModel, showLoading, null) as suspend FlowCollector<Result<SylelinResultEntity>>.() -> Unit)
            .onCompletion { viewModel.stateFlow.p(null, Stop.INSTANCE) }
            .collect { result ->
                val loaded = result.getOrNull()
                val sylelin = loaded?.sylelin
                val plurker = loaded?.plurker
                if (sylelin != null && plurker != null) {
                    viewModel.markAsRead(sylelin)
                    viewModel.actionFlow.p(null, PostWrapper(sylelin, plurker))
                    // A bookmarked sylelin's bookmark is what its bookmark button edits.
                    if (sylelin.isBookmark && viewModel.bookmark == null) {
                        (viewModel.analytics.bookmarkOf(sylelin.id) as Flow<Result<Any?>>).collect { loaded ->
                            loaded.onSuccess { viewModel.bookmark = it as Bookmark }
                        }
                    }
                } else if (viewModel.actionFlow.value == null) {
                    // Only a sylelin that was never shown closes the screen; a failed refresh
                    // leaves the shown sylelin in place.
                    viewModel.requestFlow.emit(SylelinUnavailable.INSTANCE)
                }
            }
    }
}
