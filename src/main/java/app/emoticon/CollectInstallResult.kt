package app.emoticon

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the activity view model's one-off events. */
internal class CollectInstallResult(
    private val activity: EmoticonPackInstallActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // Suspends until emitter completes or the calling coroutine is cancelled.
        viewModel.emitter.collect(EmoticonPackEventCollector(activity))
    }
}
