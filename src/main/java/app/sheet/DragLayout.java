/*
 * Linear layout that lets the user drag the sheet vertically and dismiss it. Touches pass first
 * through onInterceptTouchEvent, where a GestureDetector with ScrollFilterListener decides whether
 * a scroll is taken from the children. Once it is taken, onTouchEvent moves the layout by
 * translationY and fades the scrim with it, and on release either dismisses the panel or slides it
 * back. Both methods share lastRawY as the anchor for the next move delta.
 */
package app.sheet;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DragLayout extends LinearLayout {
    public final GestureDetector gestureDetector;
    public final SlideUpWindow panel;
    private float lastRawY;

    public DragLayout(SlideUpWindow slideUpWindow, Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.panel = slideUpWindow;
        this.gestureDetector = new GestureDetector(context, new ScrollFilterListener(slideUpWindow));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
        // Recording the raw Y on every intercepted event keeps the first move delta small once
        // onTouchEvent takes over.
        this.lastRawY = motionEvent.getRawY();
        switch (motionEvent.getActionMasked()) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return onTouchEvent;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        boolean z = false;
        switch (event.getActionMasked()) {
            case 0:
                this.lastRawY = event.getRawY();
                z = true;
                break;
            case 1:
                // Dismiss when dragged past half of the remaining height, otherwise snap back
                float f = getTranslationY() - this.panel.shownTop;
                if (f > (this.panel.scrimLayout.getBottom() - this.panel.shownTop) / 2) {
                    this.panel.dismiss();
                } else if (((int) f) != 0) {
                    SlideAnimator slideAnimator = this.panel.slideAnimator;
                    slideAnimator.setDuration(300L);
                    slideAnimator.removeAllListeners();
                    slideAnimator.slideTo(SlideTarget.SHOWING);
                }
                z = true;
                break;
            case 2:
                // dy runs from the previous event's raw position to now.
                float rawY = event.getRawY();
                float y = rawY - this.lastRawY;
                this.lastRawY = rawY;
                float f2 = this.panel.shownTop;
                // Translation is clamped between 0 and the layout's measured height.
                setTranslationY(RangesKt.coerceIn(getTranslationY() + y, 0.0f, getMeasuredHeight()));
                View view = this.panel.scrimLayout;
                SlideUpWindow slideUpWindow2 = this.panel;
                // Scrim alpha follows the fraction of travel from bottomY up to shownTop: it is
                // full scrimAlpha at shownTop and 0 at bottomY, with the fraction clamped to 0..1.
                view.setBackgroundColor(Color.argb((int) (RangesKt.coerceIn((slideUpWindow2.bottomY - getTranslationY()) / (slideUpWindow2.bottomY - f2), 0.0f, 1.0f) * slideUpWindow2.scrimAlpha), 0, 0, 0));
                z = true;
                break;
            // A cancelled gesture returns false and leaves the position where it is.
            case 3:
                break;
        }
        switch (event.getActionMasked()) {
        }
        return z;
    }
}
