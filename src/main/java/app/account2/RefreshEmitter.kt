package app.account2

internal class RefreshEmitter(
    private val owner: KeywordSearchViewModel
) {
    /**
     * Each call emits one RefreshState; repeats are not filtered here.
     */
    suspend operator fun invoke() {
        owner.events.emit(RefreshState)
    }
}
