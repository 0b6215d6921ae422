/*
 * Suspending search that sorts raw keywords into include and exclude lists, queries the repository
 * once and maps the matches to Emos items.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.emoticon3.CustomEmoticonEntity
import app.emoticon3.StaticEmoticonEntity
import com.sylelin.android.data.emoticon.Emos
import java.util.regex.Pattern
import kotlinx.coroutines.flow.firstOrNull

class KeywordEmoticonSearch(private val keywords: List<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<Emos> {
    override suspend fun invoke(scope: CoroutineScope): List<Emos> {
        val repository = KoinAccess.resolveRepository()
        // Group 1 holds the text inside the outer brackets, and "[]" gives an empty string.
        val pattern = Pattern.compile("^\\[(.*)]$")
        // Bracketed keywords ("[name]") refer to custom emoticons, the rest to static ones.
        val matchers = keywords.map { keyword ->
            val matcher = pattern.matcher(keyword)
            // The plain word "smile" becomes (true, "smile"), while "[cat]" becomes (false,
            // "cat").
            if (!matcher.matches()) {
                true to keyword
            } else {
                false to matcher.group(1)
            }
        }

        val includeKeywords = matchers
            .filter { (include, _) -> include }
            .map { (_, keyword) -> keyword }

        val excludeKeywords = matchers
            .filter { (include, _) -> !include }
            .map { (_, keyword) -> keyword }

        // Only the first emission is used. If the flow emits nothing or getOrNull gives null, the
        // method returns an empty mutable list.
        val flow = repository.searchEmoticons(matchers, includeKeywords, excludeKeywords)
            .firstOrNull()
            ?.getOrNull()

        return flow?.mapNotNull { entity ->
            when (entity) {
                is StaticEmoticonEntity -> {
                    Emos(
                        entity.keyword,
                        entity.url,
                        ""
                    )
                }

                is CustomEmoticonEntity -> {
                    // Custom results get their bracket form back and carry hashId, while static
                    // results get an empty third field. Other entity types are dropped.
                    Emos(
                        KoinAccess.wrapInBrackets( entity.keyword)
                        , entity.url,
                        entity.hashId
                    )
                }

                else -> null
            }
        }?.toMutableList() ?: mutableListOf()
    }
}
