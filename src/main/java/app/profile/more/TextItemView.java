/*
 * Content holder that shows text in one lazily created, centred, wrap-content TextView and reports
 * its measured size. getContentView sets the text and measures it with a width of at most maxWidth
 * (120 times density) and an unbounded height. It stores the result in measuredSize, which
 * getContentSize returns. Call getContentView first, or the size is 0 by 0.
 */
package app.profile.more;

import app.adapter.ContentViewHolder;

import app.editor.input2.Size;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemView extends ContentViewHolder {
    public TextView textView;
    public final int[] measuredSize;
    public final int maxWidth;

    public String text;

    public TextItemView(Context context) {
        super(context);
        this.textView = null;
        this.measuredSize = new int[2];
        this.maxWidth = (int) (density * 120.0f);
    }

    @Override
    public final Size getContentSize() {
        return new Size(this.measuredSize[0], this.measuredSize[1]);
    }

    @Override
    public final View getContentView() {
        if (this.textView == null) {
            this.textView = new TextView(this.context);
            this.textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            this.textView.setGravity(17);
        }
        this.textView.setText(this.text);
        this.textView.measure(View.MeasureSpec.makeMeasureSpec(this.maxWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        this.measuredSize[0] = this.textView.getMeasuredWidth();
        this.measuredSize[1] = this.textView.getMeasuredHeight();
        return this.textView;
    }


}
