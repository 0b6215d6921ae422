package app.shortcutlist;

import app.forum.action.FragmentHolder;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.atv_ads_framework.f0_2;

import app.di2.Intrinsics;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
	public final f0_2 binding;
	public final FragmentHolder listener;

	public ShortcutViewHolder(f0_2 binding, FragmentHolder listener) {
		// binding.u must be a CardView or this cast throws.
		super((CardView) binding.u);
		// A null binding already fails on binding.u above, before this check.
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.binding = binding;
		this.listener = listener;
	}
}
