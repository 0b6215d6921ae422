package app.emoticon

import app.account2.EmoticonPackSearchHistoryViewModel
import app.collector.ActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's state flow.  */
internal class CollectDownloadState(
    private val owner: EmoticonPackSearchHistoryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the held view model is a EmoticonPackSearchHistoryViewModel.
        val viewModel = (owner.viewModelLazy as Lazy<*>).value as EmoticonPackSearchHistoryViewModel
        val notificationFlow = viewModel.state
        notificationFlow.collect(ActionCollector(2, owner))
    }
}
