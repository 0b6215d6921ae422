/*
 * Coordinator behavior that slides the title bar up by at most the tab height during vertical
 * scrolls. It fades the views in alphaViews as it goes and moves the main activity's tab navigator
 * by the same fraction. translationOffset holds the slide, between -maxScrollOffset and 0, and
 * collapseFraction holds its share of that maximum. Nested pre-scrolls and onScrolled move the bar
 * through scrollHeader. At a fling or at scroll stop, a 100 ms animator snaps a partly collapsed
 * bar fully open or fully closed. animatedView is set when a snap starts, and onStopScroll starts
 * no new snap while it is non-null.
 */
package com.sylelin.android.ui.timeline.layoutbehavior;

import app.adapter.PopupAnimatorListener;

import app.anim.TitleBarUpdateListener;

import app.timeline5.TimelineTabFragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core2.BaseFragment;
import app.core2.ToolbarView;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;

import java.util.ArrayList;

import app.behavior.CoordinatorBehavior;

public class TitleBarViewBehavior extends CoordinatorBehavior {
    /**
     * Optional; when set, scrollHeader follows its activity to the tabNavigator it shifts.
     */
    public TimelineTabFragment headerHolder = null;

    /**
     * Raw list of views whose alpha scrollHeader sets to 1 - collapseFraction.
     */
    public final ArrayList alphaViews;
    public final int maxScrollOffset;
    public float translationOffset = 0.0f;
    public View animatedView;
    public float collapseFraction = 0.0f;
    public boolean isScrolling = false;
    /**
     * Named as it is, but true at full collapse (fraction 1) and false at fraction 0.
     */
    public boolean isExpanded = false;

    public final TitleBarUpdateListener animatorUpdateListener = new TitleBarUpdateListener(1, this);
    public final PopupAnimatorListener animatorListener = new PopupAnimatorListener(1, this);

    public TitleBarViewBehavior(final Context context) {
        this.maxScrollOffset = (int) context.getResources().getDimension(R.dimen.sylelin_tab_height);
        this.alphaViews = new ArrayList();
    }

    @Override
    public final boolean measureChild(final CoordinatorLayout parent, final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec) {
        // Measures with the parent's specs unchanged and returns true to report that the child was
        // measured.
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, 0);
        child.getMeasuredHeight();
        return true;
    }

    @Override
    public final boolean onPreFling(final View view, final float velocityY) {
        // Acts only on a nonzero fling while the bar is partly collapsed. Negative velocity
        // animates back to 0 (open); positive velocity animates to -maxScrollOffset (closed).
        if (Math.abs(velocityY) > 0.0f && this.collapseFraction != 0.0f && this.collapseFraction != 1.0f) {
            final ValueAnimator titlebarAnimator;
            if (velocityY < 0.0f) {
                titlebarAnimator = ValueAnimator.ofInt((int) this.translationOffset, 0);
            } else {
                titlebarAnimator = ValueAnimator.ofInt((int) this.translationOffset, -this.maxScrollOffset);
            }
            titlebarAnimator.setDuration(100L);
            titlebarAnimator.addUpdateListener(this.animatorUpdateListener);
            titlebarAnimator.addListener(this.animatorListener);
            this.animatedView = view;
            titlebarAnimator.start();
            return true;
        }
        return false;
    }

    @Override
    public final void onPreScroll(final CoordinatorLayout parent, final View child, final View target, final int dx, final int dy, final int[] consumed, final int type) {
        // Skipped while isScrolling is set. consumed[1] reports how much of dy the bar took, so
        // the content scrolls only the remainder.
        if (dy != 0 && !this.isScrolling) {
            consumed[1] = this.scrollHeader(child, dy);
        }
    }

    @Override
    public final void onScrolled(final View child, final int dx, final int dy) {
        // Scrolls with dy below 0 move the bar by dy. Otherwise a horizontal dx moves it, but only
        // while not fully collapsed. isScrolling becomes true when this call moved the bar by
        // zero, which stops onPreScroll until onStopScroll clears it.
        this.isScrolling = ((dy < 0) ? this.scrollHeader(child, dy) : ((dx != 0 && !this.isExpanded) ? this.scrollHeader(child, dx) : 0)) == 0;
    }

    @Override
    public final boolean onStartScroll(final CoordinatorLayout parent, final View child, final View directTargetChild, final View target, final int axes, final int type) {
        // Accepts only nested scrolls whose axes equal 2, the vertical axis flag.
        return axes == 2;
    }

    @Override
    public final void onStopScroll(final CoordinatorLayout parent, final View view, final View target, final int type) {
        this.isScrolling = false;
        if (this.collapseFraction == 1.0f) {
            this.isExpanded = true;
        } else if (this.collapseFraction == 0.0f) {
            this.isExpanded = false;
        }
        // Snap a partly collapsed title bar fully open or fully closed
        if (this.animatedView == null && this.collapseFraction != 0.0f && this.collapseFraction != 1.0f) {
            ValueAnimator titlebarAnimator;
            // The cutoff is 0.7. With maxScrollOffset 48, an offset of -30 gives 0.625 and snaps
            // open to 0. An offset of -40 gives about 0.83 and snaps closed to -48.
            if (this.collapseFraction < 0.7) {
                titlebarAnimator = ValueAnimator.ofInt((int) this.translationOffset, 0);
            } else {
                titlebarAnimator = ValueAnimator.ofInt((int) this.translationOffset, -this.maxScrollOffset);
            }
            titlebarAnimator.setDuration(100);
            titlebarAnimator.addUpdateListener(this.animatorUpdateListener);
            titlebarAnimator.addListener(this.animatorListener);
            this.animatedView = view;
            titlebarAnimator.start();
        }
    }

    // Moves the title bar within [-maxScrollOffset, 0] and returns the distance consumed
    public final int scrollHeader(final View view, final int dy) {
        // Clamps the new offset to [-maxScrollOffset, 0] and returns the distance actually moved.
        // From 0 with dy 20 and max 48, the offset becomes -20 and 20 is returned. From -48 with
        // dy 20, the clamp holds at -48, 0 is returned and nothing is updated.
        final int offset = Math.min(0, Math.max(-this.maxScrollOffset, (int) this.translationOffset - dy));
        final int dys = (int) this.translationOffset - offset;
        if (dys != 0) {
            view.setTranslationY((float) offset);
            this.translationOffset = offset;
            this.collapseFraction = Math.abs(this.translationOffset / this.maxScrollOffset);
            if (this.collapseFraction == 1.0f) {
                this.isExpanded = true;
            } else if (this.collapseFraction == 0.0f) {
                this.isExpanded = false;
            }
            final float alpha = 1.0f - this.collapseFraction;
            for (final View titlebarTabLayout : (ArrayList<View>) this.alphaViews) {
                titlebarTabLayout.setAlpha(alpha);
            }

            final BaseFragment headerHolder = this.headerHolder;
            if (headerHolder != null) {
                final float collapseFraction = this.collapseFraction;
                final MainActivity activity = headerHolder.activity;
                final ToolbarView tabNavigator;
                if (activity != null) {
                    tabNavigator = activity.tabNavigator;
                } else {
                    tabNavigator = null;
                }
                // The navigator moves down by the same fraction of its toolbar height; for
                // example, 0.5 of 56 is 28. Nothing moves when the activity or navigator is
                // absent.
                final int tabNavigatorBarHeight = (int) (collapseFraction * ((tabNavigator != null) ? tabNavigator.toolbarHeight : 0));
                if (tabNavigator != null) {
                    tabNavigator.container.setTranslationY(tabNavigatorBarHeight);
                }
            }
        }
        return dys;
    }
}
