package app.account2

internal class EmptyStateEmitter(
    private val owner: KeywordSearchViewModel
) {
    /**
     * The caller suspends until events accepts EmptyState.
     */
    suspend operator fun invoke() {
        owner.events.emit(EmptyState)
    }
}
