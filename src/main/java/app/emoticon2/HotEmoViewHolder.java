/*
 * Row holder for a hot emoticon: it finds the avatar and title views, creates the row's status
 * binder and handles clicks on the whole row. The current HotEmos item sits in hotEmo, which the
 * loading-state click reads for its url.
 */
package app.emoticon2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EmoticonPickerHolder;
import app.adapter.PopupPositionTask;
import app.emoticon.CenteredImageView;

import com.sylelin.android.data.emoticon.HotEmos;
import com.sylelin.android.data.user.User;

public final class HotEmoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public HotEmos hotEmo;
	public final CenteredImageView avatar;
	public final TextView titleView;
	public final HotEmoticonsFragment adapter;
	public final HotEmoStatusBinder binder;

	public HotEmoViewHolder(HotEmoticonsFragment picker, FrameLayout root) {
		super(root);
		adapter = picker;

		root.setOnClickListener(this);
		{
			CenteredImageView e = root.findViewById(20001);
			avatar = e;
		}
		{
			TextView e = root.findViewById(20002);
			titleView = e;
		}
		HotEmoStatusBinder binder = new HotEmoStatusBinder(picker, this);
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		final HotEmoStatusBinder binder = this.binder;
		final HotEmoViewHolder holder;
		if (binder.loading) {
			holder = binder.holder;
			final HotEmoticonsFragment adapter = holder.adapter;
			final EmoticonPickerHolder tooltip = adapter.toastHelper;
			final TextView label = holder.binder.label;
			final HotEmos hotEmo = holder.hotEmo;
			final Context context = holder.itemView.getContext();
			tooltip.bindData(new HotEmosLoadCallback(adapter, context, hotEmo.url, holder));
			tooltip.positionTask = new PopupPositionTask(tooltip, label, 1, 2, false);
			tooltip.show();
		}
		else if (User.INSTANCE.isEmailVerified()) {
			holder = binder.holder;
			final HotEmoticonsFragment adapter = binder.adapter;
			adapter.optionsDialog.holder = holder;
			adapter.hintHelper.showAt(view);
		}
	}
}
