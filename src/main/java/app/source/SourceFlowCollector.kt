package app.source

import app.flow.ContentBase

class SourceFlowCollector(private val event: ContentBase, private val owner: ShortcutSettingsViewModel) {
    suspend fun run() {
        // Kind 1 emits ERROR only for ShortcutException failures.
        owner.repository.fetchShortcutDetails(event).collect(SourceResultEmitter(owner, 1))
    }
}
