package app.forum.action

suspend fun SearchResultsFragment.collectListStateCoroutine() {
    // Index 2 separates this collector from the first (0) and query (1).
    viewModel.listStateFlow.collect(SearchResultsStateCollector(this, 2))
}
