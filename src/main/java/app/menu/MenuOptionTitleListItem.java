/*
 * Value-style menu entry that pairs a caller-chosen id with a title; getId returns that id, and
 * equals, hashCode and toString all use both fields.
 */
package app.menu;

import com.google.android.gms.internal.measurement.n2_2;

public final class MenuOptionTitleListItem extends MenuOptionItem {
    public final int optionId;
    public final String title;

    public MenuOptionTitleListItem(int i, String str) {
        this.optionId = i;
        this.title = str;
    }

    @Override // app.menu.MenuOptionItem
    public final int getId() {
        return this.optionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuOptionTitleListItem)) {
            return false;
        }
        MenuOptionTitleListItem menuOptionTitleListItem = (MenuOptionTitleListItem) obj;
        if (this.optionId != menuOptionTitleListItem.optionId) {
            return false;
        }
        // The title must be non-null here and in hashCode, since both call methods on it directly.
        return this.title.equals(menuOptionTitleListItem.title);
    }

    public final int hashCode() {
        // Example: id 2 and title "A" give 65 + 2 * 31 = 127; items that are equal by both fields
        // always get equal hashes.
        return this.title.hashCode() + (this.optionId * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MenuOptionTitleListItem(id=");
        sb.append(this.optionId);
        sb.append(", title=");
        return n2_2.j(sb, this.title, ")");
    }
}
