/*
 * Builds a fixed-size popup content view that stacks an icon above a white, centred caption. The
 * icon is chosen from the mode's ordinal. The caption test uses the raw mode value: mode 1 gives a
 * fixed message, and any other mode gives a count message. The size field drives both the popup
 * size and the layout, so it must be set before the view is created.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.input2.Size;

import placement.AnchorPlacement;

public final class EmptyStateView extends ContentViewHolder {
    public Size size;
    public int mode;
    public int count;

    @Override
    public final Size getPopupSize() {
        return this.size;
    }

    @Override
    public final View createContentView() {
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(this.size.width, this.size.height));
        ImageView imageView = new ImageView(this.context);
        int i = this.mode;
        int iC = AnchorPlacement.ordinal(i);
        // Ordinals 0 to 4 each map to one drawable, and any other ordinal yields -1.
        imageView.setImageResource(iC != 0 ? iC != 1 ? iC != 2 ? iC != 3 ? iC != 4 ? -1 : 2131230848 : 2131230849 : 2131230847 : 2131230850 : 2131231037);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon is square and uses the popup width for both sides, so it is as tall as the
        // popup is wide.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(this.size.width, this.size.width));
        TextView textView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The top margin is 10 dp converted to pixels by the display density, for example 25 px at
        // density 2.5.
        layoutParams.topMargin = (int) (this.context.getResources().getDisplayMetrics().density * 10.0f);
        textView.setLayoutParams(layoutParams);
        // When mode is not 1, a count of exactly 1 picks the singular string. Any other count,
        // including 0, is formatted into the plural string; for example, count 3 passes "3".
        textView.setText(i == 1 ? this.context.getString(2131886578) : this.count == 1 ? this.context.getString(2131886965) : this.context.getString(2131886964, String.valueOf(this.count)));
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setTextSize(1, 18.0f);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    public EmptyStateView(Context context) {
        super(context);
    }
}
