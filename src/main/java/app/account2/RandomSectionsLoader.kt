package app.account2

import emoticon.EmoticonPageUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.emoticon3.StaticEmoticonType

/**
 * Built-in pages always come in the order KARMA, RECRUITED, APP. RANDOM is appended last only when
 * hideRandom is false.
 */
internal suspend fun FeedViewModel.loadRandomSections(): List<EmoticonPageUiState> = coroutineScope {
    val mutableList = mutableListOf(
        StaticEmoticonType.KARMA, StaticEmoticonType.RECRUITED, StaticEmoticonType.APP
    )
    if (!hideRandom) {
        mutableList += StaticEmoticonType.RANDOM
    }
    // Each page loads in its own async, and awaitAll returns the results in list order whatever
    // order they finish in.
    mutableList.toList().map { source ->
        async {
            loadSourceSection(source)
        }
    }.awaitAll()
}
