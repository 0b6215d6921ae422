package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun EmoticonPackInstallViewModel.refreshPack() {
    // Does nothing until a pack has been loaded.
    val pack = pack ?: return
    val replace = replace
    dispatcherHolder.resultEmoPack(pack.id, replace)
        .onStart { loadingState.value = LoadingActive }
        .onCompletion { loadingState.value = LoadingIdle }
        .collect(PackStateCollector(this))
}

/** Installs the loaded pack. Launched from the install screen's rows. */
class PackRefreshCoroutine(
    private val viewModel: EmoticonPackInstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshPack()
}
