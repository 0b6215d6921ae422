/*
 * Wraps one message as a suspend block that, when invoked, emits ShowErrorMessage with that text
 * into the view model's event channel.
 */
package app.account4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitTextCoroutine(
    private val viewModel: BirthdayViewModel,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.eventChannel.emit(ShowErrorMessage(message))
}
