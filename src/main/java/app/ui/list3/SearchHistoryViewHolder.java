package app.ui.list3;

import androidx.recyclerview.widget.G0_2;

import com.sylelin.android.kotlin.ui.forum.search.DefaultSearchChildFragment$searchHistoryAdapter$1;

import id.k;

import app.binding.IconRowBinding;

/**
 * Holder for SearchHistoryAdapter. Its itemView is the binding root.
 */
public final class SearchHistoryViewHolder extends G0_2 {

    public final IconRowBinding binding;

    public final DefaultSearchChildFragment$searchHistoryAdapter$1 listener;

    /**
     * The click handlers built in SearchHistoryAdapter take this holder, not the listener itself.
     * The listener therefore travels with the holder.
     */
    public SearchHistoryViewHolder(IconRowBinding iconRowBinding, DefaultSearchChildFragment$searchHistoryAdapter$1 defaultSearchChildFragment$searchHistoryAdapter$1) {
        super(iconRowBinding.root);
        k.f(defaultSearchChildFragment$searchHistoryAdapter$1, "listener");
        this.binding = iconRowBinding;
        this.listener = defaultSearchChildFragment$searchHistoryAdapter$1;
    }
}
