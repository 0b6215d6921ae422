/*
 * Base for list row holders that fill their views from an ItemData plus an extra ItemType passed
 * in by the caller.
 */
package app.ui.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }

    public abstract void bind(ItemData ed, ItemType it);
}
