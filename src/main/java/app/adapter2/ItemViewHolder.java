/*
 * Keeps the title-and-subtitle binding for one row and hands its root layout to the superclass as
 * the item view, so callers can reach the row's views.
 */
package app.adapter2;

import app.binding.TitleSubtitleBinding;

import androidx.recyclerview.widget.G0_2;

public final class ItemViewHolder extends G0_2 {
    public final TitleSubtitleBinding binding;

    public ItemViewHolder(TitleSubtitleBinding titleSubtitleBinding) {
        super(titleSubtitleBinding.rootLayout);
        this.binding = titleSubtitleBinding;
    }
}
