/*
 * Immutable list entry made of an icon string, a required title and a click callback, with
 * equality, hashing and toString over all three fields.
 */
package app.sheet;

import app.core.HashHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItemObject {
    public final String icon;
    public final Function0 clickCallback;
    public final String title;

    public ItemObject(String icon, String title, Function0 callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.title = title;
        this.clickCallback = callback;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ItemObject)) {
            return false;
        }
        ItemObject itemObject = (ItemObject) object;
        // Fields are compared in the order icon, title, callback, each null-aware, so two null
        // icons count as equal. Callbacks compare by their own equals, so two distinct callback
        // objects can make otherwise identical items unequal.
        if (!Intrinsics.areEqual(this.icon, itemObject.icon)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, itemObject.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.clickCallback, itemObject.clickCallback)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Icon and clickCallback may be null and then hash as 0. Only title is checked on construction.
        return (clickCallback == null ? 0 : clickCallback.hashCode()) + HashHelper.mixHash(this.title, (this.icon == null ? 0 : this.icon.hashCode()) * 31, 31);
    }

    public final String toString() {
        return "ItemObject(icon=" + this.icon + ", title=" + this.title + ", clickCallback=" + this.clickCallback + ")";
    }
}
