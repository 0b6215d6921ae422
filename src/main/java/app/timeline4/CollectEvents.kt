/*
 * Suspends collecting the view model's event flow with tag 5.
 */
package app.timeline4

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity

suspend fun PlurkerTimelineActivity.collectEvents() {
    viewModel.eventFlow.collect(PlurkerProfileCollector(this, 5))
}
