package app.timeline5

import kotlinx.coroutines.flow.drop

/**
 * Suspends until cancelled; handleSettings sees only changes after collection starts.
 */
class LoadSettingsFlow (private val c: TimelineTabFragment) {
    suspend operator fun invoke() {
        val flow = c.timelineViewModel.feedCache
        // Skip the current value and react only to later changes
        flow.drop(1).collect {
            c.handleSettings(it)
        }
    }
}
