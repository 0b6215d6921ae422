/*
 * When invoked with a coroutine scope, emits PasswordStrengthLevel.weak on the owning
 * ProfileEventsViewModel's event flow and suspends for as long as that emit does.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitStateContinuation(
    private val owner: ProfileEventsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventFlow.emit(PasswordStrengthLevel.weak)
    }
}
