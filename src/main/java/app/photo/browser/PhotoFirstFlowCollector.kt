package app.photo.browser

import com.sylelin.android.ui.photo.PhotoBrowserActivity

class PhotoFirstFlowCollector(
    private val activity: PhotoBrowserActivity
) {
    suspend fun run() {
        val factory = PhotoBrowserActivity.photoList
        val viewModel = activity.viewModel
        // Tags the collector with 0; the secondary flow uses 1.
        viewModel.primaryFlow.collect(BrowserStateCollector(activity, 0))
    }
}
