/*
 * Suspending loader that reads the enabled emoticons of one static category and returns them as
 * Emos items with an empty third field.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.emoticon3.StaticEmoticonType as EmoticonCategory
import com.sylelin.android.data.emoticon.Emos
import kotlinx.coroutines.flow.firstOrNull

class StaticEmoticonLoader(private val source: EmoticonCategory, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Emos> {
    override suspend fun invoke(scope: CoroutineScope): List<Emos> {
        val repository = KoinAccess.resolveRepository()
        // Only the first emission is read. No emission, or a null from getOrNull, yields an empty
        // mutable list instead of null.
        return repository.observeEmoticonsFor(source, isEnabled = true)
            .firstOrNull()
            ?.getOrNull()
            ?.mapNotNull { emoticon ->
                Emos(
                    emoticon.keyword,
                    emoticon.url,
                    ""
                )
            }?.toMutableList() ?: mutableListOf()
    }
}
