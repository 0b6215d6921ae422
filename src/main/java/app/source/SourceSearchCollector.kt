/*
 * Runs searchShortcut for the event, handing each result to ScreenClickListener.SEARCH.
 */
package app.source

import app.flow.ContentBase

class SourceSearchCollector(private val event: ContentBase, private val owner: ShortcutSettingsViewModel) {
    suspend fun run() {
        owner.repository.searchShortcut(event).collect(ScreenClickListener.SEARCH)
    }
}
