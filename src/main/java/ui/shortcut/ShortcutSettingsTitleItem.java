/*
 * A FeedItem row holding a section title string, compared and hashed by that string.
 */
package ui.shortcut;

import com.google.android.gms.internal.measurement.n2_2;

import id.k;

public final class ShortcutSettingsTitleItem extends FeedItem {
    public final String title;

    /**
     * hashCode calls title.hashCode(), so a title that may be hashed must not be null.
     */
    public ShortcutSettingsTitleItem(String str) {
        this.title = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutSettingsTitleItem)) {
            return false;
        }
        return k.a(this.title, ((ShortcutSettingsTitleItem) obj).title);
    }

    public int hashCode() {
        return this.title.hashCode();
    }

    public String toString() {
        // The text has the form ShortcutSettingsTitleItem(title=...).
        return n2_2.j(new StringBuilder("ShortcutSettingsTitleItem(title="), this.title, ")");
    }
}
