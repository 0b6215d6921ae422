package app.article

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Upstream work runs on the IO dispatcher, and the empty catch drops any exception.
 */
suspend fun SylelinDetailViewModel.loadBookmark(
    bookmarkId: Long,
    keyword: String,
) {
    sylelinRepositoryHolder.dataSource.unsetReading(
        bookmarkId,
        keyword
    )
        .toSourceFlow()
        .transformWithFlowOperator()
        .catch { }
        .flowOn(sylelinRepositoryHolder.ioDispatcher)
        .collect()
}
