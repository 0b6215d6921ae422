package app.feed2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Reloads a timeline (pull to refresh) into the sylelin cache. The block a timeline's view model launches;
 * the continuation argument is the block's completion slot, which a launch fills itself.
 */
class RefreshTimelineJob(
    private val viewModel: TimelineScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.observeTimeline().collect()
    }
}
