package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the activity view model's rows into the list. */
internal class CollectInstallState(
    private val activity: EmoticonPackInstallActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // Suspends until items completes or the calling coroutine is cancelled.
        viewModel.items.collect(EmoticonPackLoadingCollector(activity, 0))
    }
}
