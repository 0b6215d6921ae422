package app.source;

/**
 * One-off events of the shortcut settings (NetworkViewModel.events): open the bookmarks
 * (FORUM_EVENT), open the time machine (FORUM_PATCH), or a shortcut could not be refreshed
 * (SHORTCUT_ERROR).
 */
public enum SourceEventType {
    FORUM_EVENT,
    FORUM_PATCH,
    SHORTCUT_ERROR
}
