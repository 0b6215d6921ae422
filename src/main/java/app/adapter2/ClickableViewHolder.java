/*
 * Holds a row's icon binding together with the listener that the row's clicks go to, and hands the
 * binding's root view to the superclass as the row's item view.
 */
package app.adapter2;

import app.binding.IconRowBinding;

import androidx.recyclerview.widget.G0_2;

import app.blocklist.DispatchListener;

import id.k;

public final class ClickableViewHolder extends G0_2 {
    public final IconRowBinding binding;
    public final DispatchListener clickListener;

    public ClickableViewHolder(IconRowBinding iconRowBinding, DispatchListener actionDispatcher) {
        super(iconRowBinding.root);
        k.f(actionDispatcher, "clickListener");
        this.binding = iconRowBinding;
        this.clickListener = actionDispatcher;
    }
}
