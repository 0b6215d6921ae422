/*
 * Turns each paged EmoticonPackEntity into an EmoticonPackViewHolder inflated from
 * FeedItemBinding. On bind, the pack is passed to the holder together with a MultiTypeHolder that
 * wraps this adapter.
 */
package emoticon.ui;

import androidx.paging.PagingDataAdapter;

import app.binding.FeedItemBinding;
import app.dispatch2.MultiTypeHolder;
import app.emoticon.OwnerRef;
import app.ui.holder.EmoticonPackViewHolder;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The emoticon packs of EmoticonPacksFragment, paged (PagingDataAdapter, packs compared by id);
 * a tap on a pack goes through stateHolder's fragment.
 */
public final class EmoticonPagingAdapter extends PagingDataAdapter<EmoticonPackEntity, RecyclerView.ViewHolder> {
    public final OwnerRef stateHolder;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast comes before the null check. It holds because onCreateViewHolder only ever
        // creates EmoticonPackViewHolder.
        EmoticonPackViewHolder emoticonView = (EmoticonPackViewHolder) holder;
        Intrinsics.checkNotNullParameter(emoticonView, "holder");

        Object result = getItem(position);
        EmoticonPackEntity item = (EmoticonPackEntity) result;
        // Paging placeholders return null from getItem and are left unbound, so the holder keeps
        // whatever it last showed.
        if (item != null) emoticonView.bind(item, new MultiTypeHolder(16, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        FeedItemBinding binding = FeedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new EmoticonPackViewHolder(binding);
    }

    public EmoticonPagingAdapter(OwnerRef stateHolder) {
        // PackDiff matches packs by id and uses equals to decide whether a matched pack needs
        // rebinding.
        super(MultiTypeDiffCallback.PackDiff);

        this.stateHolder = stateHolder;
    }
}
