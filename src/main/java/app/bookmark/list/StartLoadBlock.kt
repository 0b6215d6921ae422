package app.bookmark.list

import com.sylelin.android.data.bookmark.Tag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * The view model's loadJob: loads the user's bookmark tags into pendingTagState, where the tag
 * suggestions are read from. The loading view stays hidden; a failure moves filterState to
 * TimelineStateError.
 */
internal class StartLoadBlock(
    private val viewModel: BookmarkListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tagSource.tagsFlow()
            .onStart(ClearLoadingEffect(viewModel, null) as suspend FlowCollector<Any?>.() -> Unit)
            .catch(CatchLoadingEffect(viewModel, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect { tags -> viewModel.pendingTagState.value = tags as List<Tag> }
    }
}
