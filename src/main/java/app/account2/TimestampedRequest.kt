/*
 * Stores the tag as a search history entry stamped with the current wall-clock time in
 * milliseconds, through the owner's repository.
 */
package app.account2

import app.dispatch.addSearchHistory
import app.emoticon3.EmoticonPackSearchHistoryEntity

internal class TimestampedRequest(
    private val tag: String
) {
    suspend operator fun invoke(owner: KeywordSearchViewModel) {
        val timestamp = System.currentTimeMillis()
        val item = EmoticonPackSearchHistoryEntity(timestamp, tag)
        owner.repository.addSearchHistory(item)
    }
}
