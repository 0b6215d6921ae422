package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the bone store and needs no loaded pack.
 */
private suspend fun EmoticonPackInstallViewModel.emitInitialState() {
    emitter.emit(OpenBoneStore)
}

/** Opens the bone store, where Premium is sold. Launched from the install screen's rows. */
class EmitInitialStateCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitInitialState()
}
