package app.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.forum.action.SearchNavCallback;
import app.ui2.Dispatcher;

/**
 * A trending topic's card on the search page. binding holds the card (parent and pending), its
 * picture (ready) and its title (cache); a click on the card opens the topic through listener.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final Dispatcher binding;
    public final SearchNavCallback listener;

    public TopicViewHolder(Dispatcher binding, SearchNavCallback listener) {
        super((View) binding.parent);
        this.binding = binding;
        this.listener = listener;
    }
}
