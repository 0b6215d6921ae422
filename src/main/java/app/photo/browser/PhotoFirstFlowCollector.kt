/*
 * Coroutine body that collects the activity view model's uiState into a BrowserStateCollector with
 * mode 0, suspending for as long as that collection runs.
 */
package app.photo.browser

import com.sylelin.android.ui.photo.PhotoBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PhotoFirstFlowCollector(
    private val activity: PhotoBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val factory = PhotoBrowserActivity.photoList
        val viewModel = activity.viewModel
        viewModel.uiState.collect(BrowserStateCollector(activity, 0))
    }
}
