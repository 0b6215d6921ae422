/*
 * Forwards each value of the home fragment's view model events flow to an ActionCollector built
 * with index 1, until the flow ends or collection is cancelled.
 */
package app.emoticon

import app.collector.ActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's event flow.  */
internal class CollectOtherFlow(
    private val owner: EmoticonPackHomeFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.getViewModel()
        viewModel.events.collect(ActionCollector(1, owner))
    }
}
