/*
 * Searches the input for the emoticon URL pattern and emits the first capture group of the
 * earliest match as a NameState on the owner's events.
 */
package app.account2

import app.editor.input2.UrlPatterns

internal class NameExtractor(
    private val owner: KeywordSearchViewModel,
    private val input: String?
) {
    suspend operator fun invoke() {
        // 取出第一個擷取群組，沒有符合時為空字串
        var name = ""
        if (input != null) {
            val matcher = UrlPatterns.emoticonUrlPattern.matcher(input)
            // find looks for a match anywhere in the input, not only at its start.
            if (matcher.find()) {
                val group = matcher.group(1)
                // group(1) is null when that group took no part in the match.
                if (group != null) {
                    name = group
                }
            }
        }
        // Reached on every call, so each invocation emits one NameState, possibly holding an empty
        // name.
        owner.events.emit(NameState(name))
    }
}
