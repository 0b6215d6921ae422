package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectTertiary() {
    val viewModel = this.viewModel
    // Suspends until the flow ends or is cancelled; 3 tags this flow.
    viewModel.tertiary.collect(ResponseStateCollector(this, 3))
}
