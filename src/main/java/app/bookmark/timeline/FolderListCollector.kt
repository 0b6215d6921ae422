package app.bookmark.timeline

/**
 * Uses the same CollectorAdapter as FolderErrorCollector; only the int argument differs.
 */
internal suspend fun FolderListCollector(
    adapter: BookmarkAdapter
) = adapter.viewModel.folderList
    .collect(CollectorAdapter(adapter, 0))
