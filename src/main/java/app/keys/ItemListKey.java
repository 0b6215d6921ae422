/*
 * Wraps a copy of a list and an index for use as a map key. Equality and hashing use only the list
 * contents, so two keys with equal lists match even when their indexes differ.
 */
package app.keys;

import java.util.ArrayList;

public final class ItemListKey {

     public final ArrayList items;
     public final int        index;

    public ItemListKey(int index, ArrayList items) {
        // Copying the list means later changes to the caller's list cannot alter this key's
        // equality or hash.
        this.items = new ArrayList(items);
        this.index  = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemListKey)) {
            return false;
        }

        ItemListKey itemListKey = (ItemListKey) obj;
        if (!items.equals(itemListKey.items)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
