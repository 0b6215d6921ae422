/*
 * A FeedItem row wrapping one ContentBase shortcut; equality, hash and text all come from that
 * shortcut.
 */
package ui.shortcut;

import app.flow.ContentBase;

import id.k;

public final class ShortcutSettingsItem extends FeedItem {
    public final ContentBase shortcut;

    public ShortcutSettingsItem(ContentBase contentBase) {
        k.f(contentBase, "shortcut");
        this.shortcut = contentBase;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutSettingsItem)) {
            return false;
        }
        ShortcutSettingsItem shortcutSettingsItem = (ShortcutSettingsItem) obj;
        // Only items of this exact type can match, and they compare through their shortcuts alone.
        return k.a(this.shortcut, shortcutSettingsItem.shortcut);
    }

    public int hashCode() {
        return this.shortcut.hashCode();
    }

    public String toString() {
        // Gives text like ShortcutSettingsItem(shortcut=...) using the shortcut's own toString.
        return "ShortcutSettingsItem(shortcut=" + this.shortcut + ')';
    }
}
