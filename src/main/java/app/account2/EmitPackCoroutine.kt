package app.account2

private suspend fun EmoticonPackInstallViewModel.emitPack() {
    // Nothing is emitted until a pack has been loaded.
    val pack = pack ?: return
    emitter.emit(Cache(pack))
}
