/*
 * A FrameLayout that claims each touch gesture from its first event, so its own onTouchEvent and
 * touch listener receive the gesture instead of any child view.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchEventLayout extends FrameLayout {
    public TouchEventLayout(Context context) {
        super(context);
    }

    public TouchEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept every touch so child views never receive it
        return true;
    }

}
