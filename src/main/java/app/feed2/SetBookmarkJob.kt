package app.feed2

import app.profile.model.SylelinEntity
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Bookmarks a sylelin on a timeline through the view model's bookmark repository (with the chosen
 * tags, when given); the cached sylelin follows. The block a timeline's view model launches; the
 * continuation argument is the block's completion slot, which a launch fills itself.
 */
class SetBookmarkJob(
    private val viewModel: TimelineScreenViewModel,
    private val sylelin: SylelinEntity,
    private val bookmarked: Boolean,
    private val tags: ArrayList<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookmarkRepository.entryFlow(sylelin, bookmarked, tags).collect()
    }
}
