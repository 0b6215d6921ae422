package app.account2

private suspend fun EmoticonPackInstallViewModel.emitPackEntity() {
    // Nothing is emitted until a pack has been loaded.
    val pack = pack ?: return
    emitter.emit(FragmentBase(pack))
}
