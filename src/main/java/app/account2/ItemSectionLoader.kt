package app.account2

import kotlinx.coroutines.flow.firstOrNull
import app.emoticon3.CustomEmoticonGroupEntity

internal suspend fun FeedViewModel.loadItemSection(group: CustomEmoticonGroupEntity): EmoticonPageUiState {
    // Only the first emission is read. An empty flow or a failed result yields no emoticons.
    val items = repository.observeGroupsFor(group.groupOrder, isEnabled = true).firstOrNull()
        ?.getOrDefault(emptyList())
    val emoticons = items?.map { static ->
        val keyword = static.keyword
        EmoticonImageUiState(
            keyword = "[$keyword]",
            url = static.url,
            hashId = static.hashId,
            isEnabled = isPremium,
        )
    }?.toList() ?: emptyList()
    return EmoticonPageUiState(
        isCustom = true,
        tab = if (group.groupOrder == 1) {
            createSection()
        } else {
            createSection(tabUrl = group.thumbnailUrl)
        },
        emoticons = emoticons,
    )
}
