package app.emoticon

import app.account2.AccountViewModel
import app.collector.ActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event flow.  */
internal class CollectSettingsFlow(
    private val owner: EmoticonPacksFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the held view model is an AccountViewModel.
        val accountViewModel = (owner.viewModel as Lazy<*>).value as AccountViewModel
        val userViewModel = accountViewModel.events
        userViewModel.collect(ActionCollector(3, owner))
    }
}
