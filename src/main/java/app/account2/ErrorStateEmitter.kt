package app.account2

/**
 * 錯誤狀態
 */
internal class ErrorStateEmitter(
    private val owner: KeywordSearchViewModel
) {
    /**
     * Emits ErrorState with no error detail attached.
     */
    suspend operator fun invoke() {
        owner.events.emit(ErrorState)
    }
}
