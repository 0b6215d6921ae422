package app.adapter2;

import app.binding.IconRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.DispatchListener;

import app.di2.k;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;
    public final DispatchListener clickListener;

    /**
     * The row view is the binding root; every click in this row goes to the one DispatchListener,
     * passed through k.f before storing.
     */
    public ClickableViewHolder(IconRowBinding iconRowBinding, DispatchListener actionDispatcher) {
        super(iconRowBinding.root);
        k.f(actionDispatcher, "clickListener");
        this.binding = iconRowBinding;
        this.clickListener = actionDispatcher;
    }
}
