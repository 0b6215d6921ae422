package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity

/** Collects activity view model's install results.  */
internal class CollectInstallResult(private val activity: EmoticonPackInstallActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // Suspends until installResult completes or the calling coroutine is cancelled.
        viewModel.installResult.collect(EmoticonPackEventCollector(activity))
    }
}
