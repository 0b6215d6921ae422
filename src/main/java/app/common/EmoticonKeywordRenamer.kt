/*
 * Suspending block that hands its keyword and id, in that order, to the repository's
 * insertEmoticonAt call and returns nothing.
 */
package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmoticonKeywordRenamer(private val keyword: String, private val id: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        KoinAccess.resolveRepository().insertEmoticonAt(
            keyword, id
        )
    }
}
