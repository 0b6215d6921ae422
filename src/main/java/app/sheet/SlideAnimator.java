/*
 * Value animator running from 0 to 1 over 300 ms by default that moves the panel's sliding group.
 * slideTo records the starting translation in startY and the offset to the target in distance
 * before it starts.
 */
package app.sheet;

import android.animation.ValueAnimator;
import android.view.animation.OvershootInterpolator;

import app.anim.UpdateListener;

public final class SlideAnimator extends ValueAnimator {
    public int distance;
    public final SlideUpWindow panel;
    public int startY;

    public SlideAnimator(SlideUpWindow slideUpWindow) {
        this.panel = slideUpWindow;
        UpdateListener updateListener = new UpdateListener(1, slideUpWindow, this);
        setFloatValues(0.0f, 1.0f);
        addUpdateListener(updateListener);
        setDuration(300L);
        // removeAllListeners clears only Animator listeners; the update listener added above stays
        // registered.
        removeAllListeners();
    }

    public final void slideTo(SlideTarget slideTarget) {
        // A call made while a slide is running is ignored, so a slide in progress is never
        // retargeted.
        if (isRunning()) {
            return;
        }
        this.startY = (int) this.panel.slidingGroup.getTranslationY();
        // SCREEN_BOTTOM targets bottomY and any other target uses shownTop. For example, from 1464
        // toward a bottom of 2000 the distance is 536.
        this.distance = (slideTarget == SlideTarget.SCREEN_BOTTOM ? this.panel.bottomY : this.panel.shownTop) - this.startY;
        // Only SHOWING gets an overshoot; for other targets, null makes the ValueAnimator
        // interpolate linearly.
        setInterpolator(slideTarget == SlideTarget.SHOWING ? new OvershootInterpolator() : null);
        start();
    }
}
