/*
 * Menu entry whose only variable state is its title; the id it reports is fixed, so equality and
 * hashing depend on the title alone.
 */
package app.menu;

import com.google.android.gms.internal.measurement.n2_2;

public final class MenuOptionsListItem extends MenuOptionItem {
    public final String title;

    public MenuOptionsListItem(String str) {
        this.title = str;
    }

    @Override // app.menu.MenuOptionItem
    public final int getId() {
        return 2131296921;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuOptionsListItem)) {
            return false;
        }
        MenuOptionsListItem menuOptionsListItem = (MenuOptionsListItem) obj;
        return this.title.equals(menuOptionsListItem.title);
    }

    public final int hashCode() {
        // Combines the title's hash with fixed constants, the last of which also appears as the
        // icon value in toString, so items with equal titles hash alike.
        return (this.title.hashCode() + 1645695111) * 31 + 2131231212;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MenuOptionsListItem(id=2131296921, title=");
        return n2_2.j(sb, this.title, ", icon=2131231212)");
    }
}
