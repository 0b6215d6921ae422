package app.account2

internal class LoadingStateEmitter(
    private val owner: KeywordSearchViewModel
) {
    /**
     * Emits one LoadingState on every call, even when repeated.
     */
    suspend operator fun invoke() {
        owner.events.emit(LoadingState)
    }
}
