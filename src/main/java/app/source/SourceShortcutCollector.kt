/*
 * Runs saveShortcut for the event, handing each result to ScreenClickListener.SAVE.
 */
package app.source

import app.flow.ContentBase

class SourceShortcutCollector(private val event: ContentBase, private val owner: ShortcutSettingsViewModel) {
    suspend fun run() {
        owner.repository.saveShortcut(event).collect(ScreenClickListener.SAVE)
    }
}
