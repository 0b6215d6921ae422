/*
 * Tells DiffUtil how to compare two MenuOptionItem lists. Items with the same id count as the same
 * row, and equals decides whether a row's content changed. This way only changed rows are rebound,
 * and moved rows are matched by id.
 */
package menu.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.menu.MenuOptionItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        MenuOptionItem oldItem = (MenuOptionItem) obj;
        MenuOptionItem newItem = (MenuOptionItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Content equality depends wholly on MenuOptionItem.equals, so any field it ignores will
        // not cause a rebind.
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        MenuOptionItem oldItem = (MenuOptionItem) obj;
        MenuOptionItem newItem = (MenuOptionItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two entries with the same id but different content are treated as one updated row, not a
        // removal plus an insertion.
        return oldItem.getId() == newItem.getId();
    }
}
