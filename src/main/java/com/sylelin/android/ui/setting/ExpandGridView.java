/*
 * A GridView that, when its layout height is WRAP_CONTENT, measures with a large AT_MOST height so
 * it grows to fit all its rows. Any other height spec is passed through unchanged.
 */
package com.sylelin.android.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandGridView extends GridView {
    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalHeight;
        // When wrapping content, let the grid grow to show all rows instead of scrolling.
        if (this.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            finalHeight = MeasureSpec.makeMeasureSpec(32767, MeasureSpec.AT_MOST);
        } else {
            finalHeight = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, finalHeight);
    }
}
