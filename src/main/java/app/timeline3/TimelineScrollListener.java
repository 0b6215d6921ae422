/*
 * Fans scroll events from an observable scroll view out to the ScrollCallbacks in listeners, in
 * list order, and keeps the fragment's floating banner in step with the scroll. After telling the
 * listeners of a scroll change, it fades the banner in once the first visible item is past
 * position 0 and fades it out when the list is back at the top. A touch-up or cancel that arrives
 * with no state is reported as STOP.
 */
package app.timeline3;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import app.scroll.ScrollCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.gms.internal.measurement.n2_2;

import floataction.FloatActionPanel;
import floataction.VisibilityAnimatorListener;

import java.util.Iterator;
import java.util.LinkedList;

public final class TimelineScrollListener implements ScrollCallbacks, ObservableScrollViewCallbacks {
    public final TimelineFragment fragment;
    /**
     * A raw list: each element is cast to ScrollCallbacks when an event is delivered, so an
     * element of another type fails with ClassCastException on the next event.
     */
    public final LinkedList listeners;

    public TimelineScrollListener(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
        this.listeners = new LinkedList();
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
        n2_2.p(scrollState, "scrollState");
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ScrollCallbacks) it.next()).onScrollStateChanged(scrollState);
        }
    }

    /** The list's end of a touch: its scroll state (the ScrollState's ordinal) goes to every listener. */
    @Override
    public final void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // A null state is sent as STOP's ordinal, so listeners always get a value.
        onScrollStateChanged(scrollState != null ? scrollState.ordinal() : ScrollState.STOP.ordinal());
    }

    @Override
    public final void onDownMotionEvent() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ScrollCallbacks) it.next()).onDownMotionEvent();
        }
    }

    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ScrollCallbacks) it.next()).onScrollChanged(scrollY, firstScroll, dragging);
        }
        // The banner check runs after the listeners, on every scroll change.
        TimelineFragment timelineFragment = this.fragment;
        if (timelineFragment.bannerAd != null) {
            // The cast expects a LinearLayoutManager; with no layout manager set, the banner is
            // left as it is.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) timelineFragment.getBinding().recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                FloatActionPanel floatActionPanel = timelineFragment.bannerAd;
                if (floatActionPanel != null) {
                    // For example, first visible position 0 gives show false, a fade out, and
                    // position 3 gives show true, a fade in.
                    boolean show = position != 0;
                    View floatingView = floatActionPanel.floatingView;
                    Intrinsics.checkNotNull(floatingView);
                    int visibility = floatingView.getVisibility();
                    // Animates only when the banner is not GONE and its visibility differs from
                    // the target. A GONE banner is left alone, and a VISIBLE banner with show true
                    // is skipped, so repeated scroll events start no new fade.
                    if (visibility != 8 && show != (visibility == 0)) {
                        ObjectAnimator ofFloat = show ? ObjectAnimator.ofFloat(floatActionPanel.floatingView, "alpha", new float[]{0.0f, 1.0f}) : ObjectAnimator.ofFloat(floatActionPanel.floatingView, "alpha", new float[]{1.0f, 0.0f});
                        ofFloat.setDuration(300);
                        ofFloat.addListener(new VisibilityAnimatorListener(floatActionPanel, show, 0));
                        ofFloat.start();
                    }
                }
            }
        }
    }
}
