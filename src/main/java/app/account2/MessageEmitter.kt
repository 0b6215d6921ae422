package app.account2

internal class MessageEmitter(
    private val message: String
) {
    /**
     * Wraps the constructor's message unchanged in MessageState on each call.
     */
    suspend operator fun invoke(owner: KeywordSearchViewModel) {
        owner.events.emit(MessageState(message))
    }
}
