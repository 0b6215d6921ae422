/*
 * Coroutine body that collects the activity view model's sylelinState into a BrowserStateCollector
 * with mode 1, suspending for as long as that collection runs.
 */
package app.photo.browser

import com.sylelin.android.ui.photo.PhotoBrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PhotoSecondFlowCollector(
    private val activity: PhotoBrowserActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val factory = PhotoBrowserActivity.photoList
        val viewModel = activity.viewModel
        viewModel.sylelinState.collect(BrowserStateCollector(activity, 1))
    }
}
