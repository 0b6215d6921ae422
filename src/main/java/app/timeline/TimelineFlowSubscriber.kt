package app.timeline

import android.util.Log
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the anonymous timeline view model's flows to the screen's timeline fragment: kind 0 the
 * sylelins loaded so far (uiState), kind 1 whether a shown load runs (refreshState), kind 2 each
 * failed load (errorEvents). Values that arrive before the fragment is added are dropped; the
 * state flows hand their latest value again once collection restarts.
 */
class TimelineFlowSubscriber(
    private val activity: AnonymousSylelinTimelineActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fragment = AnonymousSylelinTimelineActivity.findTimelineFragment(activity) ?: return
        when (kind) {
            0 -> {
                fragment.submitPlurks(value as List<*>, false, null)
                fragment.finishLoadingMore()
            }
            1 -> {
                // A running load hides the header; its end hides the loading view and stops the
                // pull-to-refresh animation.
                if (value as Boolean) {
                    fragment.setRefreshing(true)
                } else {
                    fragment.hideLoading()
                }
            }
            else -> {
                Log.d("AnonymousTimeline", "load failure", value as Throwable)
                fragment.hideLoading()
                fragment.finishLoadingMore()
            }
        }
    }
}
