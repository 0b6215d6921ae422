package app.emoticon

import app.account2.NotificationViewModel
import app.collector.ActionCollector

/** Collects the view model's state flow.  */
internal class CollectDownloadState(
    private val owner: EmoticonPackSearchHistoryFragment
) {
    suspend fun run() {
        // Throws ClassCastException unless the held view model is a NotificationViewModel.
        val viewModel = owner.viewModelLazy.value as NotificationViewModel
        val notificationFlow = viewModel.state
        notificationFlow.collect(ActionCollector(2, owner))
    }
}
