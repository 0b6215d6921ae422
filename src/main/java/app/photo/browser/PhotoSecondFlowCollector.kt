package app.photo.browser

import com.sylelin.android.ui.photo.PhotoBrowserActivity

class PhotoSecondFlowCollector(
    private val activity: PhotoBrowserActivity
) {
    suspend fun run() {
        val factory = PhotoBrowserActivity.photoList
        val viewModel = activity.viewModel
        // Tags the collector with 1; the primary flow uses 0.
        viewModel.secondaryFlow.collect(BrowserStateCollector(activity, 1))
    }
}
