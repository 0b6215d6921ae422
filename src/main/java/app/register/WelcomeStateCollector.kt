/*
 * Forwards each rateLimiter value from the welcome activity's view model into
 * RegisterWelcomeCollector; invoke ignores its scope and just calls run, which suspends until the
 * flow completes or the coroutine is cancelled.
 */
package app.register

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the welcome text (rateLimiter); WelcomeFlowCollector uses RegisterWelcomeCollector with 0 instead.
 */
internal class WelcomeStateCollector(
    private val activity: RegisterWelcomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.getWelcomeViewModel().rateLimiter.collect(
            RegisterWelcomeCollector(activity, 1),
        )
    }
}
