/*
 * Compares feed items for list diffing, using equals both for identity and for content. Two items
 * count as the same row only when they are fully equal, so DiffUtil treats a changed item as a
 * removal plus an insertion instead of an update in place.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import ui.shortcut.FeedItem;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        FeedItem oldItem = (FeedItem) obj;
        FeedItem newItem = (FeedItem) obj2;
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        FeedItem oldItem = (FeedItem) obj;
        FeedItem newItem = (FeedItem) obj2;
        return oldItem.equals(newItem);
    }
}
