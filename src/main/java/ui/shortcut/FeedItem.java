package ui.shortcut;

/**
 * One row of the shortcut settings list: a section title (ShortcutSettingsTitleItem) or a
 * shortcut (ShortcutSettingsItem).
 */
public abstract class FeedItem {
}
