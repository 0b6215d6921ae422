/*
 * Holder whose item view is the LoadingBinding content cast to RecyclerView. Its adapter is
 * created lazily from DependencyProvider(5) when it is first accessed.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.emoticon.DependencyProvider;
import app.layout.LoadingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final LoadingBinding host;
    public final Lazy adapter;

    public RecyclerViewHolder(LoadingBinding host) {
        super((RecyclerView) host.content);
        this.host = host;
        this.adapter = LazyKt.lazy(new DependencyProvider(5));
    }
}
