/*
 * Drives the status label of one hot-emoticon row, switching it between an idle look and a loading
 * look. The constructor finds the label, progress bar and background in the holder's item view,
 * builds a white cross drawable for the loading icon, and fixes the icon size and loading tint.
 * setLoading then swaps the text, colours, background filter and leading icon, and the holder's
 * click handler reads its loading flag.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.editor.input2.ThemeColors2;

public final class HotEmoStatusBinder
{
	public final HotEmoticonsFragment adapter;
	public final HotEmoViewHolder holder;
	public final Drawable background;
	public final Context context;
	public final TextView label;
	public final ProgressBar progress;
	public final int iconSize;
	public final int tintColor;
	public CrossDrawable loadingDrawable = null;
	public boolean loading = false;

	public HotEmoStatusBinder(HotEmoticonsFragment picker, HotEmoViewHolder holder) {
		adapter = picker;
		View itemView = holder.itemView;
		this.holder = holder;

		context = itemView.getContext();

		{
			TextView view = itemView.findViewById(20004);
			label = view;
		}

		{
			ProgressBar view = itemView.findViewById(20005);
			progress = view;
		}

		{
			View view = itemView.findViewById(20003);
			background = view.getBackground();
		}

		{
			// Inset and stroke scale with screen density: at density 3 the inset is 3 px and the
			// stroke 6 px.
			final float density = context.getResources().getDisplayMetrics().density;
			final CrossDrawable drawable = new CrossDrawable();
			drawable.inset = 1;
			final Paint paint = new Paint();
			drawable.paint = paint;
			drawable.inset = (int)(1 * density);
			paint.setColor(0xFFFFFFFF);
			paint.setStrokeWidth((int)(2 * density));
			loadingDrawable = drawable;
		}

		// The icon side is 80% of the label's text size, so 40 px text gives a 32 px icon; the
		// loading tint is mixed from the theme highlight colour and white.
		int iconSize = (int)(label.getTextSize() * 0.8f);
		int tintColor = ThemeColors2.blendColors(ThemeColors2.highlightColor, 0.6f, 0xFFFFFFFF);
		this.iconSize = iconSize;
		this.tintColor = tintColor;
	}

	/**
	 * The idle state uses a resource icon filtered with the subtle theme colour plus the
	 * fragment's item colours; the loading state uses the cross drawable, white text and the mixed
	 * tint on the background.
	 */
	public final void setLoading(boolean value) {
		loading = value;
		final Drawable background = this.background;
		final Context context = this.context;
		final TextView label = this.label;
		Drawable icon;
		if (!value) {
			icon = context.getDrawable(2131231071);
			icon.setColorFilter(ThemeColors2.subtleColor, PorterDuff.Mode.SRC_ATOP);
			label.setText(context.getResources().getString(2131886156));
			label.setTextColor(adapter.itemForegroundColor);
			background.setColorFilter(adapter.itemBackgroundColor, PorterDuff.Mode.SRC_ATOP);
		}
		else {
			icon = loadingDrawable;
			label.setText(context.getResources().getString(2131886141));
			label.setTextColor(0xFFFFFFFF);
			background.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
		}
		final int iconSize = this.iconSize;
		// setCompoundDrawables uses each drawable's existing bounds, so the square iconSize bounds
		// must be set first.
		icon.setBounds(0, 0, iconSize, iconSize);
		label.setCompoundDrawables(icon, null, null, null);
	}
}
