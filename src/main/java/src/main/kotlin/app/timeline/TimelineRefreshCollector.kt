package app.timeline

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity

class TimelineRefreshCollector(private val activity: AnonymousSylelinTimelineActivity) {
    suspend fun run() {
        // The shared subscriber gets 1 here, while the state and error collectors pass 0 and 2.
        activity.viewModel.refreshState.collect(TimelineFlowSubscriber(activity, 1))
    }
}
