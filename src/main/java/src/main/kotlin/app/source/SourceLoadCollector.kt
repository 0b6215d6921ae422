package app.source

class SourceLoadCollector(private val owner: NetworkViewModel) {
    suspend fun run() {
        // Kind 0 means every result, success or failure, updates owner.state.
        owner.repository.fetchAllShortcuts().collect(SourceResultEmitter(owner, 0))
    }
}
