/*
 * Holder for a user-item row that keeps its DelegatingHandler listener; CheckedChangeListener kind
 * 0 reads listener.target as an EmoticonPackListAdapter. It reads the table foreground color from
 * the theme once.
 */
package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;
import app.core.DelegatingHandler;
import bindings.ItemUserBinding;

public final class TableRowViewHolder extends RecyclerView.ViewHolder {
    public final ItemUserBinding binding;
    public final DelegatingHandler listener;
    public final int foregroundColor;

    public TableRowViewHolder(ItemUserBinding binding, DelegatingHandler listener) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
        this.foregroundColor = ThemeColors2.theme.getColor("table.item.foreground");
    }
}
