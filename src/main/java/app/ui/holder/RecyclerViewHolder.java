package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.emoticon.DependencyProvider;
import app.layout.LoadingBinding;
import lazy.LazyValue;
import loader.BitmapLoader;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final LoadingBinding host;
    public final LazyValue adapter;

    public RecyclerViewHolder(LoadingBinding host) {
        // host.content must itself be a RecyclerView, used as this holder's item view.
        super((RecyclerView) host.content);
        this.host = host;
        this.adapter = BitmapLoader.lazy(new DependencyProvider(5));
    }
}
