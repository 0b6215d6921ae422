/*
 * Suspending body that passes every value of the timeline view model's events flow to a
 * ContactUsEventHandler built with mode 1.
 */
package app.contactus

import app.sylelin.timeline.TimelineViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EmitStateCoroutine(
    private val owner: ContactUsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        ((owner.viewModel as Lazy<*>).value as TimelineViewModel).events.collect(ContactUsEventHandler(owner, 1))
    }
}
