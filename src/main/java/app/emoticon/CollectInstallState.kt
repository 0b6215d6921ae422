package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity

/** Collects activity view model's install states.  */
internal class CollectInstallState(private val activity: EmoticonPackInstallActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // Suspends until installState completes or the calling coroutine is cancelled.
        viewModel.installState.collect(EmoticonPackLoadingCollector(activity, 0))
    }
}
