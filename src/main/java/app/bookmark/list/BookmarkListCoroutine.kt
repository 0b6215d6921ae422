package app.bookmark.list

import com.sylelin.android.data.bookmark.Tag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs for the life of the bookmark screen's view model: each time the user's tag list is
 * (re)loaded, selected tags that are no longer among them are dropped from the selection.
 */
class BookmarkListCoroutine(
    private val viewModel: BookmarkListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingTagState.collect { loaded ->
            val tags = loaded as List<Tag>? ?: return@collect
            val selected = viewModel.selectedTagsState.value as List<Tag>
            // Tags are matched by key, as addTag matches them.
            val kept = selected.filter { tag -> tags.any { it.key == tag.key } }
            if (kept.size != selected.size) {
                viewModel.selectedTagsState.value = kept
            }
        }
    }
}
