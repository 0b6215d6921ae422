/*
 * RecyclerView holder that keeps a reference to its owning ResponseAdapter next to its item view.
 */
package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ResponseAdapter adapter;

    public ItemViewHolder(ResponseAdapter responseAdapter, View view) {
        super(view);
        this.adapter = responseAdapter;
    }
}
