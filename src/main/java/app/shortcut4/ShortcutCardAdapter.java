package app.shortcut4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.callbacks.NotificationParams;
import app.clicks.ActionClickListener;
import app.databinding.ItemShortcutCardBinding;
import app.dispatch4.Dispatcher;
import app.flow.ContentBase;
import shortcut.CardViewHolder;

/**
 * The cards of the user's shortcuts in one row of the search page (one instance is shared by every
 * row of a ShortcutAdapter). A click on a card opens the shortcut (ActionClickListener kind 2),
 * which reaches the ShortcutAdapter through dispatcher.
 */
public final class ShortcutCardAdapter extends ListAdapter {
    public final Context context;
    public final Dispatcher dispatcher;

    public ShortcutCardAdapter(Context context, Dispatcher dispatcher) {
        super(ShortcutDiffCallback.ITEM_DIFF);
        this.context = context;
        this.dispatcher = dispatcher;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShortcutCardBinding binding = ItemShortcutCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CardViewHolder(binding, new NotificationParams(this));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder) holder;
        ContentBase shortcut = (ContentBase) getItem(position);
        cardHolder.binding.titleView.setText(shortcut.title);
        Glide.with(cardHolder.itemView).load(shortcut.getImage()).into(cardHolder.binding.imageView);
        cardHolder.binding.root.setOnClickListener(new ActionClickListener(2, cardHolder, shortcut));
    }
}
