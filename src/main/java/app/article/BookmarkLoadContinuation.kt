package app.article

import app.feed.flow.SylelinRepository
import app.premium.data.SourceFlow
import app.sylelin.action.UnsetReading
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the server the sylelin is no longer being read (the screen is left). Upstream work runs
 * on the repository dispatcher, and the empty catch drops any exception.
 */
suspend fun SylelinDetailViewModel.loadBookmark(
    bookmarkId: Long,
    keyword: String,
) {
    val repository = sylelinRepositoryHolder as SylelinRepository
    SourceFlow(UnsetReading(
        repository.dataSource,
        bookmarkId,
        keyword,
        null
    ))
        .catch { }
        .flowOn(repository.dispatcher)
        .collect()
}

/**
 * The block the response screen launches on the view model's scope (loadBookmark); the
 * completion slot is filled by the launch itself.
 */
class BookmarkLoadContinuation(
    private val viewModel: SylelinDetailViewModel,
    private val sylelinId: Long,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBookmark(sylelinId, token)
}
