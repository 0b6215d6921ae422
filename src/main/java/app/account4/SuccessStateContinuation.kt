/*
 * When invoked with a coroutine scope, emits BackStackEvent.resetNickname on the AdConfig owner's
 * event flow and suspends while the emit runs.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuccessStateContinuation(
    private val owner: AdConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventFlow.emit(BackStackEvent.resetNickname)
    }
}
