/*
 * Describes one row of a settings list: its type, title, on/off status and an optional click
 * callback that receives the item itself. Only status is mutable, so holders and callbacks can
 * write a new state into the same object the list keeps.
 */
package app.ui.items;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ItemData {
    public final Function1 clickCallback;
    public final ItemType itemType;
    public final String titleText;
    /**
     * Mutable yet part of equals and hashCode, so an item's hash changes when its status flips.
     * Such an item should not stay as a key in a hash set or map across that change.
     */
    public boolean status;

    public ItemData(ItemType itemType, String string, boolean status, Function1 callback) {
        this.itemType = itemType;
        this.titleText = string;
        this.status = status;
        this.clickCallback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemData)) {
            return false;
        }
        ItemData itemData = (ItemData) obj;
        if (this.itemType != itemData.itemType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleText, itemData.titleText)) {
            return false;
        }
        if (this.status != itemData.status) {
            return false;
        }
        // NotificationSettingCallback does not override equals, so items holding such callbacks
        // match only when they share the same callback instance.
        return Intrinsics.areEqual(this.clickCallback, itemData.clickCallback);
    }

    @Override
    public final int hashCode() {
        int hash = this.itemType.hashCode() * 31;
        String str = this.titleText;
        int combined = (((hash + (str == null ? 0 : str.hashCode())) * 31) + (this.status ? 1231 : 1237)) * 31;
        Function1 callback = this.clickCallback;
        return combined + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean currentStatus = this.status;
        return "ItemData(itemType=" + this.itemType + ", itemTitleString=" + this.titleText + ", status=" + currentStatus + ", itemClickCallback=" + this.clickCallback + ")";
    }

    // Bits of mask mark the arguments that take their default (2: title, 8: callback)
    public ItemData(ItemType itemType, String string, NotificationSettingCallback callback, int mask) {
        // Status always starts false. Example: mask 10 (2 | 8) gives a null title and a null
        // callback, while mask 0 keeps both arguments.
        this(itemType, (mask & 2) != 0 ? null : string, false, (mask & 8) != 0 ? null : callback);
    }
}
