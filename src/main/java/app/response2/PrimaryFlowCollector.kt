package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectPrimary() {
    val viewModel = this.viewModel
    // Suspends until the flow completes or the caller is cancelled; 0 marks this flow.
    viewModel.primary.collect(ResponseStateCollector(this, 0))
}
