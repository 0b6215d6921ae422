package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.dispatch.EmoticonRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * A failure or no emission gives 0. Started from Java as a runBlocking block, new
 * CountCustomEmos(2, null): the arity and completion of that call are not used.
 */
internal class CountCustomEmos(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val repo = KoinAccess.resolveRepository() as EmoticonRepository
        val source = repo.countEmoticons()
        return source.firstOrNull() ?: 0
    }
}
