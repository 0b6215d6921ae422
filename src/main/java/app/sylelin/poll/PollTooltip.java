/*
 * Supplies the text view and size for a tooltip shown through ContentViewHolder. On first call
 * createContentView creates one centered, wrap_content TextView, and later calls reuse it. Each
 * call sets the current text, measures the view no wider than maxWidth with unbounded height, and
 * stores the result. getContentSize reports that stored size, which stays 0 by 0 until
 * createContentView has run.
 */
package app.sylelin.poll;

import app.adapter.ContentViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.editor.input2.Size;

public final class PollTooltip extends ContentViewHolder {

    public final int maxWidth;
    public TextView textView;
    public final int[] measuredSize; // int, size 2
    public String text;

    public PollTooltip(Context context) {
        super(context);
        this.textView = null;
        this.measuredSize = new int[]{0, 0};
        // 220 scaled by the inherited density, e.g. 660 px at density 3.
        this.maxWidth = (int) (220 * density);
    }

    @Override
    public final Size getContentSize() {
        return new Size(this.measuredSize[0], this.measuredSize[1]);
    }

    @Override
    public final View createContentView() {
        if (this.textView == null) {
            TextView textView = new TextView(this.context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(17);
            this.textView = textView;
        }

        TextView textView = this.textView;

        textView.setText(this.text);
        int spec0 = View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.AT_MOST);
        int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec0, spec1);

        this.measuredSize[0] = textView.getMeasuredWidth();
        this.measuredSize[1] = textView.getMeasuredHeight();
        return textView;
    }
}
