package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.emoticon3.EmoticonCategory
import com.sylelin.android.data.emoticon.Emos
import kotlinx.coroutines.flow.firstOrNull

class StaticEmoticonLoader(private val source: EmoticonCategory, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Emos> {
    override suspend fun invoke(scope: CoroutineScope): List<Emos> {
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
}
