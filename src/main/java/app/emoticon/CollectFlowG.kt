/*
 * Feeds the dialog view model's stateFlow into a FlowCollector with index 2, suspending until the
 * flow completes or the coroutine is cancelled.
 */
package app.emoticon

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the loading state into the sheet.  */
internal class CollectFlowG(
    private val owner: EmoticonPackDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.getViewModel().stateFlow.collect(FlowCollector(owner, 2))
    }
}
