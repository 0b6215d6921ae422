/*
 * Builds one page per custom group concurrently. awaitAll keeps the group order. If one page
 * fails, the scope cancels the others and rethrows.
 */
package app.account2

import app.dispatch.AppComponent
import emoticon.EmoticonPageUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FeedViewModel.loadProfileSections(): List<EmoticonPageUiState> = coroutineScope {
    // An empty groups flow yields an empty list, and a failed Result yields no pages.
    val groups = AppComponent.observeGroups(repository).firstOrNull()?.getOrDefault(emptyList())
        ?: return@coroutineScope emptyList()
    groups.map { group ->
        async {
            loadItemSection(group)
        }
    }.awaitAll().toList()
}
