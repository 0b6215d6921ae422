/*
 * Starts, as a suspend lambda on a CoroutineScope or through run, one collection of the welcome
 * activity's events; the scope is ignored, and run returns only when the flow completes or the
 * coroutine is cancelled.
 */
package app.register

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the welcome events; WelcomeStateCollector uses RegisterWelcomeCollector with 1 instead.
 */
internal class WelcomeFlowCollector(
    private val activity: RegisterWelcomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.getWelcomeViewModel().events.collect(
            RegisterWelcomeCollector(activity, 0),
        )
    }
}
