package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a tapped search history row's keyword to the shared KeywordSearchViewModel's events;
 * launched in that view model's scope as `MessageEmitter(owner, null, keyword)`.
 */
internal class MessageEmitter(
    private val owner: KeywordSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps the constructor's message unchanged in MessageState on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.emit(MessageState(message))
    }
}
