package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the activity view model's loading state into the loading view. */
internal class CollectInstallProgress(
    private val activity: EmoticonPackInstallActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // Suspends until loadingState completes or the calling coroutine is cancelled.
        viewModel.loadingState.collect(EmoticonPackLoadingCollector(activity, 1))
    }
}
