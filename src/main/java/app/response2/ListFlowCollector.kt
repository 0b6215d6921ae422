package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectList() {
    val settingsLazy = this.settingsLazy
    val viewModel = settingsLazy.value
    // Suspends until the flow ends or is cancelled; 5 tags this flow.
    viewModel.actionFlow.collect(ResponseStateCollector(this, 5))
}
