/*
 * Holds a search-history row's IconRowBinding and the callback it was created with. The binding's
 * root becomes the item view, and listener passes through k.f before either field is set.
 */
package app.ui.list3;

import androidx.recyclerview.widget.G0_2;

import app.ui.list3.SearchHistoryCallback;

import id.k;

import app.binding.IconRowBinding;

public final class SearchHistoryViewHolder extends G0_2 {

    public final IconRowBinding binding;

    public final SearchHistoryCallback listener;

    public SearchHistoryViewHolder(IconRowBinding iconRowBinding, SearchHistoryCallback listener) {
        super(iconRowBinding.root);
        k.f(listener, "listener");
        this.binding = iconRowBinding;
        this.listener = listener;
    }
}
