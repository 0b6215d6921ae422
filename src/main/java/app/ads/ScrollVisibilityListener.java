/*
 * Scroll listener that works on the same ImpressionTracker state. When the ad sits in a ListView,
 * the first scroll marks it out of view. After that, while an impression is pending and the view
 * is out of view, each scroll re-measures it; once it is back in view, a delayed action is posted
 * after one second. The listener detaches itself as soon as no impression is pending.
 */
package app.ads;

import actions.DelayedAction;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ImpressionTracker tracker;
    public final View view;

    public ScrollVisibilityListener(ImpressionTracker impressionTracker, View view) {
        this.tracker = impressionTracker;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        View view = this.view;
        boolean z = view.getParent() instanceof ListView;
        ImpressionTracker impressionTracker = this.tracker;
        // Runs only on the first scroll inside a ListView. Once outOfView is true, later scrolls
        // take the else branch.
        if (z && !impressionTracker.outOfView) {
            impressionTracker.outOfView = true;
            impressionTracker.inView = false;
        } else if (impressionTracker.impressionPending && impressionTracker.outOfView && !impressionTracker.inView) {
            ImpressionTracker.updateVisibility(impressionTracker, view);
            if (this.tracker.impressionPending && this.tracker.outOfView && this.tracker.inView) {
                // This path leaves impressionPending set, but inView now stays true, so the else
                // branch is skipped on later scrolls until inView is cleared again.
                new Handler().postDelayed(new DelayedAction(14, this), 1000L);
            }
        }
        if (!this.tracker.impressionPending) {
            this.view.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }
}
