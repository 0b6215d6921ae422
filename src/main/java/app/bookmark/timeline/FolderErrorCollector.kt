package app.bookmark.timeline

/**
 * Uses the same CollectorAdapter as FolderListCollector; only the int argument differs.
 */
internal suspend fun FolderErrorCollector(
    adapter: BookmarkAdapter
) = adapter.viewModel.errors
    .collect(CollectorAdapter(adapter, 1))
