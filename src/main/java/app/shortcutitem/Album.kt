package app.shortcutitem

/**
 * A row of the search page's shortcut section (ShortcutAdapter): the section's title (TitleItem)
 * or the row of the user's shortcuts (ResultCode).
 */
sealed class Album

/** The section's title and the hint under it. */
data class TitleItem(@JvmField val title: String, @JvmField val subtitle: String) : Album()

/** The user's shortcuts (ContentBase), shown side by side in one row. */
data class ResultCode(@JvmField val shortcuts: List<Any?>) : Album()
