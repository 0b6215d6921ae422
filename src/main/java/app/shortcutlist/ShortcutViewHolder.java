package app.shortcutlist;

import app.clicks.ActionClickListener;
import app.databinding.ItemAutoSubscribeBinding;
import app.forum.action.FragmentHolder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
	public final ItemAutoSubscribeBinding binding;
	public final FragmentHolder listener;

	public ShortcutViewHolder(ItemAutoSubscribeBinding binding, FragmentHolder listener) {
		super(binding.root);
		// A null binding already fails on binding.root above, before this check.
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.binding = binding;
		this.listener = listener;
	}

	/** Shows the category's icon and name; a click opens the category's screen. */
	public final void bindViewHolder(ShortcutListItemUiState item) {
		this.binding.iconView.setImageResource(item.drawableId);
		this.binding.titleView.setText(item.title);
		this.binding.root.setOnClickListener(new ActionClickListener(9, this, item));
	}
}
