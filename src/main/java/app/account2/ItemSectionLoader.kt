/*
 * Builds one custom group's page from the first emission of its enabled emoticons. Each keyword is
 * wrapped in brackets, hashId serves as the id, and every item carries the view model's premium
 * flag.
 */
package app.account2

import emoticon.EmoticonImageUiState
import emoticon.EmoticonPageUiState
import kotlinx.coroutines.flow.firstOrNull
import app.emoticon3.CustomEmoticonGroupEntity

internal suspend fun FeedViewModel.loadItemSection(group: CustomEmoticonGroupEntity): EmoticonPageUiState {
    // If the flow completes without emitting, or its Result is a failure, the page gets no
    // emoticons.
    val items = repository.observeEmoticonsFor(group.groupId, isEnabled = true).firstOrNull()
        ?.getOrDefault(emptyList())
    val emoticons = items?.map { static ->
        val keyword = static.keyword
        EmoticonImageUiState(
            "[$keyword]",
            static.url,
            static.hashId,
            isPremium,
        )
    }?.toList() ?: emptyList()
    return EmoticonPageUiState(
        true,
        if (group.groupId == 1) {
            createSection()
        } else {
            createSection(tabUrl = group.thumbnailUrl)
        },
        emoticons,
    )
}
