package app.friendlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run by the anonymous timeline when another public timeline language has been picked: the sylelins
 * shown so far are of the old language, so the list is emptied before the replacing load fills it.
 */
class ClearAnonymousTimelineJob(
    private val viewModel: AnonymousTimelineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = emptyList()
    }
}
