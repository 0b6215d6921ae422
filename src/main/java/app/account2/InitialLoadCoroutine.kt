package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun FeedViewModel.initialLoad() {
    // Source sections finish loading before custom sections start, not in parallel.
    repository.clearEmoticons()
    loadSections()
    refreshSections()
}

/** Loads the emoticon picker's sections; launched on each resume of the picker (StateLifecycleObserver). */
class InitialLoadCoroutine(
    private val viewModel: FeedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.initialLoad()
}
