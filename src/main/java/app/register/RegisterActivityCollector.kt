package app.register

import app.account4.RegisterActivityViewModel
import app.collector.ActionCollector
import com.sylelin.android.kotlin.register.view.RegisterActivity

class RegisterActivityCollector(private val activity: RegisterActivity) {

    /**
     * Casting the lazy view model throws ClassCastException unless it is a
     * RegisterActivityViewModel.
     */
    suspend fun run() {
        (activity.lazyViewModel.value as RegisterActivityViewModel)
            .events
            .collect(
                ActionCollector(19, activity),
            )
    }
}
