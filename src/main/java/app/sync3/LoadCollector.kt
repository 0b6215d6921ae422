package app.sync3

import app.flow2.ShortcutRepositoryImpl as ShortcutRepository

/**
 * Collects the repository's shortcuts flow.
 */
class LoadCollector constructor(
    private val repository: MainViewModel

) {
    suspend fun collect() {
        // Throws ClassCastException unless repository.repository is a ShortcutRepository; suspends
        // until the flow completes.
        val shortcuts = (repository.repository as ShortcutRepository).fetchAllShortcuts()
        shortcuts.collect(ScrollAwareFabHolder())
    }

}
