package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by ResponseActivity for as long as it is started (com.bumptech.glide.c_2.B). */
class SecondaryFlowCollector(
    private val activity: ResponseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel = activity.viewModel
    // Suspends until the flow ends or is cancelled; 1 tags this flow.
    viewModel.loadingSource.collect(ResponseStateCollector(activity, 1))
}
}
