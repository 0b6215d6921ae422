/*
 * Adapts CoordinatorLayout.Behavior for a view by making each library callback final and
 * forwarding it to a shorter hook, so subclasses change behavior only through the hooks. Several
 * forwards drop arguments (the parent, the target, horizontal values or heightUsed), so a hook can
 * act only on what it receives. CoordinatorLayout calls the dependency hooks around layout,
 * measureChild during measure, and the scroll hooks in nested-scroll order: start, pre-scroll,
 * scroll, pre-fling, stop.
 */
package app.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout behavior of the timeline's title bar and content, with the callbacks under
 * the names its subclasses override. Each answers as CoordinatorLayout.Behavior does by default
 * until a subclass overrides it.
 */
public abstract class CoordinatorBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Returning true makes CoordinatorLayout lay child out after dependency and call
     * onDependencyChanged when that view moves or resizes.
     */
    public boolean dependsOn(View child, View dependency) {
        return false;
    }

    /**
     * Return true only when child's size or position was changed here.
     */
    public boolean onDependencyChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    /**
     * Returning false leaves measuring to CoordinatorLayout; heightUsed is not passed to this
     * hook.
     */
    public boolean measureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    /**
     * Returning true takes the fling before the scrolling view flings; only velocityY reaches
     * here.
     */
    public boolean onPreFling(View child, float velocityY) {
        return false;
    }

    /**
     * Whatever a subclass takes from dy goes in consumed[1], so the scrolling view scrolls only
     * the remainder.
     */
    public void onPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    /** dx: the distance the content scrolled, dy: the part of the scroll it could not take. */
    public void onScrolled(View child, int dx, int dy) {
    }

    /**
     * Returning false declines the gesture, so the other scroll hooks are not called for it.
     */
    public boolean onStartScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
        return false;
    }

    public void onStopScroll(CoordinatorLayout parent, View child, View target, int type) {
    }

    @Override
    public final boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependsOn(child, dependency);
    }

    @Override
    public final boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return onDependencyChanged(parent, child, dependency);
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return measureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec);
    }

    @Override
    public final boolean onNestedPreFling(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        return onPreFling(child, velocityY);
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        onPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Only vertical values pass, in the hook's dx and dy slots: 30 px scrolled with 12 px left
        // over arrives as onScrolled(child, 30, 12).
        onScrolled(child, dyConsumed, dyUnconsumed);
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return onStartScroll(parent, child, directTargetChild, target, axes, type);
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int type) {
        onStopScroll(parent, child, target, type);
    }
}
