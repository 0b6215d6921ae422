/*
 * Holder for a table row backed by TableItemBinding. It keeps the MultiTypeHolder host that
 * EmoticonActionListener reads, and caches the foreground and tint colors from the theme.
 */
package app.ui.holder;

import android.content.res.ColorStateList;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;
import app.dispatch2.MultiTypeHolder;
import app.table.TableItemBinding;

public final class TableItemViewHolder extends RecyclerView.ViewHolder {
    public final TableItemBinding binding;
    public final MultiTypeHolder host;
    public final int foregroundColor;
    public final int tintColor;
    public final ColorStateList tintList;

    public TableItemViewHolder(TableItemBinding binding, MultiTypeHolder host) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.host = host;
        this.foregroundColor = ThemeColors2.theme.getColor("table.item.foreground");
        this.tintColor = ThemeColors2.theme.getColor("tint");
        // The tint is also wrapped as a single-color ColorStateList, ready for APIs that take a
        // list rather than an int.
        ColorStateList tint = ColorStateList.valueOf(this.tintColor);
        this.tintList = tint;
    }
}
