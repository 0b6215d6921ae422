package app.flow7

class SignalEmitLambda(
    val owner: ResponseStore,
    // The launch's continuation slot of the Java callers (null): launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Emits RefreshAction on loadingChannel, not on the ViewModel's eventChannel.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        this.owner.loadingChannel.emit(RefreshAction)
    }
}
