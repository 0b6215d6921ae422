package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun EmoticonPackInstallViewModel.emitPack() {
    // Nothing is emitted until a pack has been loaded.
    val pack = pack ?: return
    emitter.emit(OpenDetail(pack))
}

/** Opens the loaded pack's gift sheet. Launched from the install screen's rows. */
class EmitPackCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitPack()
}
