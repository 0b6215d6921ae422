/*
 * When launched, pushes the EmptyState marker into the owner's events flow; the scope argument is
 * ignored and emit may suspend.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class EmptyStateEmitter(
    private val owner: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(EmptyState)
    }
}
