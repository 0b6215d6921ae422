/*
 * One DiffUtil.ItemCallback class serves five item kinds, selected by mode. The five shared static
 * instances fix modes 0 to 4, for model items, emoticon items, packs, list items and strings. Each
 * method casts both arguments to the type for its mode and then compares them. Only packs use
 * different tests: they are the same item when their ids match and have the same contents when
 * equals holds. Every other mode uses equals for both tests, so a changed item is seen as one
 * removal and one insertion, not an in-place update. An instance given objects of another type
 * throws ClassCastException.
 */
package emoticon.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.emoticon.ui.EmoticonItem;
import app.emoticon.item.ListItem;
import app.emoticon.ui.ModelItem;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeDiffCallback extends DiffUtil.ItemCallback {
    public static final MultiTypeDiffCallback ModelDiff = new MultiTypeDiffCallback(0);
    public static final MultiTypeDiffCallback EmoticonDiff = new MultiTypeDiffCallback(1);
    public static final MultiTypeDiffCallback PackDiff = new MultiTypeDiffCallback(2);
    public static final MultiTypeDiffCallback ThemeDiff = new MultiTypeDiffCallback(3);
    public static final MultiTypeDiffCallback StringDiff = new MultiTypeDiffCallback(4);
    /**
     * Any value other than 0 to 3 falls to the String branch, not only 4.
     */
    public final int mode;

    @Override
    public final boolean areContentsTheSame(Object o, Object o2) {
        switch (mode) {
            case 0:
                final ModelItem oldItem0 = (ModelItem)o;
                final ModelItem newItem0 = (ModelItem)o2;
                Intrinsics.checkNotNullParameter(oldItem0, "oldItem");
                Intrinsics.checkNotNullParameter(newItem0, "newItem");
                // Whether contents match depends entirely on ModelItem's equals.
                return oldItem0.equals(newItem0);
            case 1:
                final EmoticonItem oldItem1 = (EmoticonItem)o;
                final EmoticonItem newItem1 = (EmoticonItem)o2;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return oldItem1.equals(newItem1);
            case 2:
                final EmoticonPackEntity oldItem2 = (EmoticonPackEntity)o;
                final EmoticonPackEntity newItem2 = (EmoticonPackEntity)o2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                return oldItem2.equals(newItem2);
            case 3:
                final ListItem oldItem3 = (ListItem)o;
                final ListItem newItem3 = (ListItem)o2;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return oldItem3.equals(newItem3);
            // This covers StringDiff and any mode number outside 0 to 3.
            default:
                final String oldItem = (String)o;
                final String newItem = (String)o2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.equals(newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object o, Object o2) {
        switch (mode) {
            case 0:
                final ModelItem oldItem0 = (ModelItem)o;
                final ModelItem newItem0 = (ModelItem)o2;
                Intrinsics.checkNotNullParameter(oldItem0, "oldItem");
                Intrinsics.checkNotNullParameter(newItem0, "newItem");
                // Identity here is full equality, so a model item whose fields change is never
                // matched to its old position.
                return oldItem0.equals(newItem0);
            case 1:
                final EmoticonItem oldItem1 = (EmoticonItem)o;
                final EmoticonItem newItem1 = (EmoticonItem)o2;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return oldItem1.equals(newItem1);
            case 2:
                final EmoticonPackEntity oldItem2 = (EmoticonPackEntity)o;
                final EmoticonPackEntity newItem2 = (EmoticonPackEntity)o2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // A pack whose id is unchanged but whose other fields changed counts as the same
                // item. areContentsTheSame then sees the difference and triggers a rebind in
                // place.
                return oldItem2.id == newItem2.id;
            case 3:
                final ListItem oldItem3 = (ListItem)o;
                final ListItem newItem3 = (ListItem)o2;
                Intrinsics.checkNotNullParameter(oldItem3, "oldItem");
                Intrinsics.checkNotNullParameter(newItem3, "newItem");
                return oldItem3.equals(newItem3);
            // Two equal strings count as both the same item and the same contents.
            default:
                final String oldItem = (String)o;
                final String newItem = (String)o2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.equals(newItem);
        }
    }

    public MultiTypeDiffCallback(int mode) {
        super();
        this.mode = mode;
    }
}
