package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectLatest() {
    val viewModel = this.viewModel
    // Suspends until the flow ends or is cancelled; 2 tags this flow.
    viewModel.latest.collect(ResponseStateCollector(this, 2))
}
