package app.emoticon

import app.account2.EmoticonPackListViewModel
import app.collector.ActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event flow.  */
internal class CollectSettingsFlow(
    private val owner: EmoticonPacksFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the held view model is an EmoticonPackListViewModel.
        val packListViewModel = (owner.viewModel as Lazy<*>).value as EmoticonPackListViewModel
        val userViewModel = packListViewModel.events
        userViewModel.collect(ActionCollector(3, owner))
    }
}
