package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity

/** Collects activity view model's install progress. */
internal class CollectInstallProgress(private val activity: EmoticonPackInstallActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // Suspends until installProgress completes or the calling coroutine is cancelled.
        viewModel.installProgress.collect(EmoticonPackLoadingCollector(activity, 1))
    }
}
