package search

import app.account2.KeywordSearchViewModel
import app.account2.TimestampedRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves a submitted emoticon pack search query in the search history, stamped with the time. */
class SaveQueryBlock(
    private val viewModel: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimestampedRequest(query).invoke(viewModel)
    }
}
