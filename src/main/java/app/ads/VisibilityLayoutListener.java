/*
 * Layout listener that schedules the impression for a view first seen in view. While an impression
 * is pending and the view has been neither in nor out of view, each layout pass re-measures it.
 * When the view turns out to be in view without ever having been out of view, a delayed action is
 * posted after one second, impressionPending is cleared and the listener removes itself.
 */
package app.ads;

import actions.DelayedAction;

import android.os.Handler;
import android.view.View;

/**
 * Checks on each layout whether the ad view is visible and schedules the impression once it is.
 */
public final class VisibilityLayoutListener
        implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final ImpressionTracker tracker;
    public final View view;

    public VisibilityLayoutListener(ImpressionTracker tracker, View view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        ImpressionTracker ct = this.tracker;
        // Measures only before either flag is set. Once outOfView is true, this listener leaves
        // the view to the scroll path.
        if (ct.impressionPending && !ct.outOfView && !ct.inView) {
            View v = this.view;
            ImpressionTracker.updateVisibility(ct, v);
        }
        ImpressionTracker ctx = this.tracker;
        if (ctx.impressionPending && !ctx.outOfView && ctx.inView) {
            new Handler().postDelayed(new DelayedAction(13, this), 1000);
            // With this flag false, the scroll path can no longer post its own delayed action and
            // detaches on its next scroll.
            this.tracker.impressionPending = false;
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
