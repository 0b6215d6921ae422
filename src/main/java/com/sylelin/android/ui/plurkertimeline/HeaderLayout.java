/*
 * FrameLayout that lets its children measure to any height.
 */
package com.sylelin.android.ui.plurkertimeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeaderLayout extends FrameLayout {
    public HeaderLayout(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        // Measure children with the given height as an unconstrained hint
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSize, 0));
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
