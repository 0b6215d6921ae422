/*
 * Suspends collecting the view model's newer-plurks flow with tag 2.
 */
package app.timeline4

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity

suspend fun PlurkerTimelineActivity.collectNewerPlurks() {
    viewModel.newerPlurksFlow.collect(PlurkerProfileCollector(this, 2))
}
