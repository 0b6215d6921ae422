package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by ResponseActivity for as long as it is started (com.bumptech.glide.c_2.B). */
class PrimaryFlowCollector(
    private val activity: ResponseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel = activity.viewModel
    // Suspends until the flow completes or the caller is cancelled; 0 marks this flow.
    viewModel.uiState.collect(ResponseStateCollector(activity, 0))
}
}
