package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectSecondary() {
    val viewModel = this.viewModel
    // Suspends until the flow ends or is cancelled; 1 tags this flow.
    viewModel.secondary.collect(ResponseStateCollector(this, 1))
}
