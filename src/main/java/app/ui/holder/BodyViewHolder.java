/*
 * Holder that uses the TwoTextBinding's firstText view as its item view. It caches the theme's
 * body foreground color once at construction, so later theme changes are not reflected.
 */
package app.ui.holder;

import app.binding.TwoTextBinding;
import app.editor.input2.ThemeColors2;

import androidx.recyclerview.widget.RecyclerView;

public final class BodyViewHolder extends RecyclerView.ViewHolder {

    public final TwoTextBinding binding;
    public final int foregroundColor;

    public BodyViewHolder(TwoTextBinding binding) {
        super(binding.firstText);
        this.binding = binding;
        this.foregroundColor = ThemeColors2.theme.getColor("body.foreground");
    }
}
