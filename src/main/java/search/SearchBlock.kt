package search

import app.account2.KeywordSearchViewModel
import app.account2.NavigateToSearchResultByHashId
import app.account2.NavigateToSearchResultByKeyword
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a submitted emoticon pack search: a query that is an emoticon's hash id (what a searched
 * emoticon image leaves in the search view, see NameExtractor) opens the packs that hold that
 * emoticon, any other query the packs that match it as a keyword.
 */
class SearchBlock(
    private val viewModel: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(
            if (HASH_ID.matches(query)) NavigateToSearchResultByHashId(query) else NavigateToSearchResultByKeyword(query)
        )
    }

    private companion object {
        /** The hash id part of an emoticon's address (UrlPatterns.emoticonUrlPattern). */
        val HASH_ID = Regex("[a-f0-9]{32}")
    }
}
