package app.common

import app.emoticon3.EmoticonCategory
import com.sylelin.android.data.emoticon.Emos
import kotlinx.coroutines.flow.firstOrNull

suspend fun loadStaticEmoticons(source: EmoticonCategory): List<Emos> {
    val repository = KoinAccess.resolveRepository()
    // Reads only the first emission; no emission or a failed result returns an empty list. Ids
    // stay empty.
    return repository.observeGroupsFor(source, includeMissing = true)
        .firstOrNull()
        ?.getOrNull()
        ?.mapNotNull { emoticon ->
            Emos(
                keyword = emoticon.keyword,
                url = emoticon.url,
                id = ""
            )
        }?.toMutableList() ?: mutableListOf()
}
