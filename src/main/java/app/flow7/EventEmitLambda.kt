package app.flow7

class EventEmitLambda(
    val owner: ResponseStore, val index: Int,
    // The launch's continuation slot of the Java callers (null): launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each call emits a new RefreshState that carries the index unchanged.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        this.owner.loadingChannel.emit(RefreshState(this.index))
    }
}
