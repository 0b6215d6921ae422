package app.response2

import com.sylelin.android.kotlin.response.view.ResponseActivity

suspend fun ResponseActivity.collectGroup() {
    val settingsLazy = this.settingsLazy
    val viewModel = settingsLazy.value
    // Suspends until the flow ends or is cancelled; 4 tags this flow.
    viewModel.resultFlow.collect(ResponseStateCollector(this, 4))
}
