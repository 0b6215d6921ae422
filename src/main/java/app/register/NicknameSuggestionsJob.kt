package app.register

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the nickname suggestions for NicknameFragment (NicknameStateCollector with 1);
 * RegisterStatusCollector collects the nickname state with 0.
 */
class NicknameSuggestionsJob(
    private val fragment: NicknameFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().suggestionsState.collect(NicknameStateCollector(fragment, 1))
    }
}
