package app.account2

import app.dispatch.deleteSearchHistory
import app.emoticon3.EmoticonPackSearchHistoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the drop returns and emits no event.
 */
internal suspend fun EmoticonPackSearchHistoryViewModel.checkBilling(entry: EmoticonPackSearchHistoryEntity) {
    dispatcherHolder.deleteSearchHistory(entry)
}

/** Removes a search history entry; launched from the entry's second action on the history screen. */
class BillingCheckCoroutine(
    private val viewModel: EmoticonPackSearchHistoryViewModel,
    private val entry: EmoticonPackSearchHistoryEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkBilling(entry)
}
