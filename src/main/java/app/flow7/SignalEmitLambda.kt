package app.flow7

class SignalEmitLambda(val owner: ResponseStore) {
    /**
     * Emits RefreshAction on loadingChannel, not on the ViewModel's eventChannel.
     */
    suspend fun invoke() = this.owner.loadingChannel.emit(RefreshAction)
}
