package app.bookmark.list

import app.flow.ActionCollector
import app.load.LoadMode
import com.sylelin.android.data.bookmark.Tag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The view model's replaceJob: loads the page of bookmarks after pageCursor for the selected tags
 * and puts it into the list as mode says (ActionCollector kind 14). filterState shows the load:
 * StartLoadingAction(isShowLoading) first, TimelineStateEmpty when it ends, and
 * TimelineStateError after that when it failed.
 */
internal class LoadWithModeBlock(
    private val viewModel: BookmarkListViewModel,
    private val isShowLoading: Boolean,
    private val mode: LoadMode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val tags = ArrayList(viewModel.selectedTagsState.value as List<Tag>)
        viewModel.bookmarkSource.pageFlow(viewModel.pageCursor, tags)
            .onStart(SetLoadingEffect(viewModel, isShowLoading, null) as suspend FlowCollector<Any?>.() -> Unit)
            .onCompletion(CatchLoadingEffect(viewModel, null, 1) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .catch(CatchLoadingEffect(viewModel, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(ActionCollector(14, viewModel, mode))
    }
}
