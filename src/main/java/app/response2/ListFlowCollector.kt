/*
 * Pulls a ReactionViewModel from the activity's settings holder and passes each actionFlow value
 * to a ResponseStateCollector built with the activity and 5.
 */
package app.response2

import app.sylelin.reaction.ReactionViewModel
import com.sylelin.android.kotlin.response.view.ResponseActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lazy.LazyHolder

/** Launched by ResponseActivity for as long as it is started (com.bumptech.glide.c_2.B). */
class ListFlowCollector(
    private val activity: ResponseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Either cast throws ClassCastException if the holder or its value has another type.
    val settingsLazy = activity.settingsLazy as LazyHolder<*>
    val viewModel = settingsLazy.value as ReactionViewModel
    // collect suspends here until the flow completes or the coroutine is cancelled.
    viewModel.actionFlow.collect(ResponseStateCollector(activity, 5))
}
}
