/*
 * When launched, pushes RefreshState into the owner's events flow; the scope and continuation are
 * unused.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RefreshEmitter(
    private val owner: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(RefreshState)
    }
}
