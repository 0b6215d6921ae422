/*
 * Coordinator behavior for a content view placed under the view with id titlebar. It depends only
 * on that view and keeps the child's top at the bar's bottom edge whenever the bar moves. It
 * measures the child tall enough to fill the parent below the bar, plus the extra height the bar
 * can slide away.
 */
package com.sylelin.android.ui.timeline.layoutbehavior;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sylelin.android.R;

import java.util.Iterator;

import app.behavior.CoordinatorBehavior;

public class ScrollingViewBehavior extends CoordinatorBehavior {
    /**
     * The sylelin_tab_height dimension in pixels. It is the same distance the title bar behavior
     * lets the bar slide up, so the child stays long enough to leave no gap.
     */
    public final int headerOffset;

    public ScrollingViewBehavior(final Context context) {
        headerOffset = (int) context.getResources().getDimension(R.dimen.sylelin_tab_height);
    }

    @Override
    public final boolean dependsOn(final View child, final View dependency) {
        return dependency.getId() == R.id.titlebar;
    }

    @Override
    public final boolean onDependencyChanged(final CoordinatorLayout parent, final View child, final View dependency) {
        final float y = child.getTranslationY();
        // The target is the bar's visible bottom: its height plus its translation. For example,
        // height 150 and translation -48 give 102. true is returned only when the child actually
        // moved.
        final float translationY = dependency.getMeasuredHeight() + dependency.getTranslationY();
        if (y != translationY) {
            child.setTranslationY(translationY);
            return true;
        }
        return false;
    }

    @Override
    public final boolean measureChild(final CoordinatorLayout parent, final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec) {
        View titlebar = null;
        // Without a titlebar dependency, false leaves measuring to the parent's default.
        for (final View dependency : parent.getDependencies(child)) {
            if (dependency.getId() == R.id.titlebar) {
                titlebar = dependency;
                break;
            }
        }
        if (titlebar == null) {
            return false;
        }

        // Fill the space below the title bar, plus the part of it that can scroll away
        int heightSize;
        // A spec size of 0 (as with an unspecified mode) falls back to the parent's current
        // height.
        if ((heightSize = View.MeasureSpec.getSize(parentHeightMeasureSpec)) == 0) {
            heightSize = parent.getHeight();
        }
        // For example, parent 1000, bar 150 and offset 48 give an exact height of 898.
        heightSize = ((heightSize - titlebar.getMeasuredHeight()) + headerOffset);
        int heightSpec;
        heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, 0);
        return true;
    }
}
