package app.flow7

class EventEmitLambda(val owner: ResponseStore, val index: Int) {
    /**
     * Each call emits a new RefreshState that carries the index unchanged.
     */
    suspend fun invoke() = this.owner.loadingChannel.emit(RefreshState(this.index))
}
