package app.emoticon

import app.account2.AccountViewModel
import app.collector.ActionCollector

/** Collects the view model's event flow.  */
internal class CollectSettingsFlow(private val owner: EmoticonPacksFragment) {
    suspend fun run() {
        // Throws ClassCastException unless the held view model is an AccountViewModel.
        val accountViewModel = owner.viewModel.value as AccountViewModel
        val userViewModel = accountViewModel.events
        userViewModel.collect(ActionCollector(3, owner))
    }
}
