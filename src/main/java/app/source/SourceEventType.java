package app.source;

/**
 * One-off events of the shortcut settings (ShortcutSettingsViewModel.events): open the bookmarks, open the
 * time machine, or a shortcut could not be refreshed (ERROR).
 */
public enum SourceEventType implements SourceEvent {
    OPEN_BOOKMARKS,
    OPEN_TIME_MACHINE,
    ERROR
}
