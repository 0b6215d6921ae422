package app.account2

internal suspend fun FeedViewModel.initialLoad() {
    // Source sections finish loading before custom sections start, not in parallel.
    repository.clearEmoticons()
    loadSections()
    refreshSections()
}
