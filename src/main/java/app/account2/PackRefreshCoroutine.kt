package app.account2

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun EmoticonPackInstallViewModel.refreshPack() {
    // Does nothing until a pack has been loaded.
    val pack = pack ?: return
    val replace = replace
    dispatcherHolder.resultEmoPack(pack.id, replace)
        .onStart { emitter.emit(ShowLoading) }
        .onCompletion { emitter.emit(HideLoading) }
        .collect(PackStateCollector(this))
}
