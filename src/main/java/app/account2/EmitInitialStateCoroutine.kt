package app.account2

/**
 * Emits InitialState and needs no loaded pack.
 */
private suspend fun EmoticonPackInstallViewModel.emitInitialState() {
    emitter.emit(InitialState)
}
