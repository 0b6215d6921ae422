package app.account2

import emoticon.EmoticonImageUiState
import emoticon.EmoticonPageUiState
import kotlinx.coroutines.flow.firstOrNull
import app.emoticon3.StaticEmoticonType

/**
 * Builds one built-in source's page. Unlike custom pages, the bare keyword is both the text and
 * the id, and the last item flag is always true.
 */
internal suspend fun FeedViewModel.loadSourceSection(source: StaticEmoticonType): EmoticonPageUiState {
    val items = repository.observeEmoticonsFor(source, isEnabled = true).firstOrNull()
        ?.getOrDefault(emptyList())
    val emoticons = items?.map { static ->
        val keyword = static.keyword
        EmoticonImageUiState(
            keyword,
            static.url,
            keyword,
            true,
        )
    }?.toList() ?: emptyList()
    // Passes false as the first flag where custom group pages pass true.
    return EmoticonPageUiState(
        false,
        createSection(source),
        emoticons,
    )
}
