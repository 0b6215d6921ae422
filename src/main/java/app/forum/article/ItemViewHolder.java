package app.forum.article;

import app.ui2.Dispatcher;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.G0_2;

public final class ItemViewHolder extends G0_2 {
    public final Dispatcher binding;

    /**
     * binding.parent must be a LinearLayout, otherwise construction fails with a ClassCastException.
     */
    public ItemViewHolder(Dispatcher binding) {
        super((LinearLayout) binding.parent);
        this.binding = binding;
    }
}
