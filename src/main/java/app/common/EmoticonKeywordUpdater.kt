/*
 * Suspending block that passes its keyword and immediate value to the repository's appendEmoticon
 * call.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the emoticon keyword in the repository.
 *
 */
class EmoticonKeywordUpdater(private val keyword: String, private val immediate: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // The repository is resolved on each invocation, so the block keeps no reference to it
        // between runs.
        KoinAccess.resolveRepository()
            .appendEmoticon(
                keyword,
                immediate
            )
    }
}
