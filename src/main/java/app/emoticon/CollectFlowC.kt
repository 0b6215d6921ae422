/*
 * Feeds the dialog view model's checkResultFlow into a FlowCollector bound to the fragment with
 * index 0; sibling classes pass 1, 2 and 3 for other flows.
 */
package app.emoticon

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the gift check results into the sheet.  */
internal class CollectFlowC(
    private val owner: EmoticonPackDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow: kotlinx.coroutines.flow.Flow<Any?> = owner.getViewModel().checkResultFlow
        val collector: kotlinx.coroutines.flow.FlowCollector<Any?> = FlowCollector(owner, 0)
        // Suspends until the flow completes or the coroutine is cancelled.
        flow.collect(collector)
    }
}
