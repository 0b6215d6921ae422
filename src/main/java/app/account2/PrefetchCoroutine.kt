package app.account2

import app.render.DrawUtils.asFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

private suspend fun EmoticonManagerViewModel.prefetch() {
    // An empty collect() only runs the flow for its side effects.
    source.asFlow().collect()
}

/** Refreshes the signed-in user each time the emoticon manager screen starts. */
class PrefetchCoroutine(
    private val viewModel: EmoticonManagerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.prefetch()
}
