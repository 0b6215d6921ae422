package app.forum.action

suspend fun SearchResultsFragment.collectQueryStateCoroutine() {
    // Index 1 separates this collector from the first (0) and list (2).
    viewModel.queryStateFlow.collect(SearchResultsStateCollector(this, 1))
}
