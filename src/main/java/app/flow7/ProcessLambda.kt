package app.flow7

class ProcessLambda(val owner: ResponseViewModel) {
    /**
     * Emits LoadSuccess on the owner's eventChannel, the same channel FailureCollector uses for
     * LoadFailure.
     */
    suspend fun invoke() = this.owner.eventChannel.emit(LoadSuccess)
}
