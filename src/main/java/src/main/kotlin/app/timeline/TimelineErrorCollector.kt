package app.timeline

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity

class TimelineErrorCollector(private val activity: AnonymousSylelinTimelineActivity) {
    suspend fun run() {
        // The shared subscriber gets 2 here, while the state and refresh collectors pass 0 and 1.
        activity.viewModel.errorEvents.collect(TimelineFlowSubscriber(activity, 2))
    }
}
