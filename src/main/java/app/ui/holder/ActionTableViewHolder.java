/*
 * RecyclerView holder around an ImageTextBinding whose root serves as the item view. It reads
 * three theme colors once at construction, so binding code can apply them without looking them up
 * again.
 */
package app.ui.holder;

import app.binding.ImageTextBinding;
import app.editor.input2.ThemeColors2;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionTableViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextBinding binding;
    public final int backgroundColor;
    public final int foregroundColor;
    public final int actionForegroundColor;

    public ActionTableViewHolder(ImageTextBinding binding) {
        super(binding.root);
        this.binding = binding;
        // The colors are fixed when the holder is created, so a theme change afterwards does not
        // reach an existing holder.
        this.backgroundColor = ThemeColors2.theme.getColor("table.item.background");
        this.foregroundColor = ThemeColors2.theme.getColor("table.item.foreground");
        this.actionForegroundColor = ThemeColors2.theme.getColor("table.item.action.foreground");
    }
}
