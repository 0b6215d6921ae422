package app.timeline

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity

class TimelineStateCollector(private val activity: AnonymousSylelinTimelineActivity) {
    suspend fun run() {
        // The shared subscriber gets 0 here, while the refresh and error collectors pass 1 and 2.
        activity.viewModel.uiState.collect(TimelineFlowSubscriber(activity, 0))
    }
}
