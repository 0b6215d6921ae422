package app.forum.action

suspend fun SearchResultsFragment.collectFirstStateCoroutine() {
    // Suspends until the flow completes or the coroutine is cancelled.
    viewModel.firstStateFlow.collect(SearchResultsStateCollector(this, 0))
}
