/*
 * Holds a fixed text and, once invoked with a view model, emits it as TextState.
 */
package app.account2

internal class TextEmitter(
    private val text: String
) {
    suspend operator fun invoke(owner: KeywordSearchViewModel) {
        owner.events.emit(TextState(text))
    }
}
