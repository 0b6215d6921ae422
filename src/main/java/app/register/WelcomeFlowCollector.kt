package app.register

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity

/**
 * Collects welcomeEvents; WelcomeStateCollector uses RegisterWelcomeCollector with 1 instead.
 */
internal class WelcomeFlowCollector(private val activity: RegisterWelcomeActivity) {

    suspend fun run() {
        activity.welcomeViewModel.welcomeEvents.collect(
            RegisterWelcomeCollector(activity, 0),
        )
    }
}
