/*
 * Navigation command carrying an EmoticonPackEntity and a list of menu items; two commands are
 * equal only when both the packs and the item lists are equal.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import java.util.ArrayList;

public final class ShowMenuOptions extends NavigationCommand {
    public final ArrayList items;
    public final EmoticonPackEntity pack;

    public ShowMenuOptions(EmoticonPackEntity emoticonPackEntity, ArrayList arrayList) {
        // A null pack is rejected under the name "entity", the same label toString prints; items
        // gets no null check.
        Intrinsics.checkNotNullParameter(emoticonPackEntity, "entity");
        this.pack = emoticonPackEntity;
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMenuOptions)) {
            return false;
        }
        ShowMenuOptions showMenuOptions = (ShowMenuOptions) obj;
        return Intrinsics.areEqual(this.pack, showMenuOptions.pack) && this.items.equals(showMenuOptions.items);
    }

    public final int hashCode() {
        // Pack hash times 31 plus items hash, e.g. pack 2 and items 5 give 62 + 5 = 67; both
        // fields must be non-null here.
        return this.items.hashCode() + (this.pack.hashCode() * 31);
    }

    public final String toString() {
        return "ShowMenuOptions(entity=" + this.pack + ", items=" + this.items + ")";
    }
}
