package app.source

/** The shortcut list of the shortcut settings screen (ShortcutSettingsViewModel.state). */
sealed interface SourceListState

/** The rows to show: section titles and the shortcuts under them. */
data class SourceListReady(@JvmField val items: List<Any?>) : SourceListState

/** No list yet; the screen keeps what it shows. */
object SourceListEmpty : SourceListState
