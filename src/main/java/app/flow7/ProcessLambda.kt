package app.flow7

class ProcessLambda(
    val owner: ResponseViewModel,
    // The launch's continuation slot of the Java callers (null): launch supplies its own.
    completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Emits LoadSuccess on the owner's eventChannel, the same channel FailureCollector uses for
     * LoadFailure.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        this.owner.eventChannel.emit(LoadSuccess)
    }
}
