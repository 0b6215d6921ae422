package app.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the static emoticon state from the repository.
 *
 */
class EmoticonCollector(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Suspends until the flow completes; every emitted value is discarded.
        KoinAccess.resolveRepository().observeStaticEmoticonState().collect { }
    }
}
