package app.register

import com.sylelin.android.kotlin.register.view.RegisterWelcomeActivity

/**
 * Collects welcomeState; WelcomeFlowCollector uses RegisterWelcomeCollector with 0 instead.
 */
internal class WelcomeStateCollector(private val activity: RegisterWelcomeActivity) {
    suspend fun run() {
        activity.welcomeViewModel.welcomeState.collect(
            RegisterWelcomeCollector(activity, 1),
        )
    }
}
