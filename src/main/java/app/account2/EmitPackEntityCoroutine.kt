package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun EmoticonPackInstallViewModel.emitPackEntity() {
    // Nothing is emitted until a pack has been loaded.
    val pack = pack ?: return
    emitter.emit(OpenProfile(pack))
}

/** Opens the profile of the loaded pack's author. Launched from the install screen's rows. */
class EmitPackEntityCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitPackEntity()
}
