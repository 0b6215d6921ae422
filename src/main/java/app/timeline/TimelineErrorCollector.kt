/*
 * Collects the view model's errorEvents into a kind-2 TimelineFlowSubscriber for the activity. It
 * ignores the scope and completion arguments and returns only when the flow completes or
 * collection is cancelled.
 */
package app.timeline

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TimelineErrorCollector(
    private val activity: AnonymousSylelinTimelineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.errorEvents.collect(TimelineFlowSubscriber(activity, 2))
    }
}
