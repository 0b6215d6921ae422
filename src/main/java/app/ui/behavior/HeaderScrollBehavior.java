/*
 * Tracks a scrollable target inside a root view. It finds the scrollable child under a touch
 * point, asks SmartUtil whether the current target can refresh or load more, shifts header,
 * footer, root and edge views by a translation, and drives the target's scroll from a
 * ValueAnimator. prepareScroll has to succeed first, because it sets lastOffset as the animator's
 * starting value. Each animation frame then scrolls by the change since the previous frame and
 * stores the new value.
 */
package app.ui.behavior;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import pagefetch.FlingState;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class HeaderScrollBehavior implements ValueAnimator.AnimatorUpdateListener {
    public View bottomView;
    /**
     * These flags gate canScrollDown and canScrollUp. Both start true, so by default SmartUtil
     * alone decides.
     */
    public boolean canFlingDown = true;
    public boolean canFlingUp = true;
    public View currentTarget;
    /**
     * Holds the touch point and enabled flag passed to SmartUtil; the constructor turns enabled
     * on.
     */
    public final FlingState flingState = new FlingState();
    /**
     * The animator value at the previous frame, so each frame scrolls only by the difference.
     */
    public int lastOffset = 0;
    public final View rootView;
    public View scrollTarget;
    public View topView;

    public HeaderScrollBehavior(View view) {
        FlingState state = this.flingState;
        state.enabled = true;
        // scrollTarget, rootView and currentTarget all start as the same view; topView and
        // bottomView stay null until set.
        this.scrollTarget = view;
        this.rootView = view;
        this.currentTarget = view;
    }

    /** Finds the innermost scrollable child under the point, or returns the fallback. */
    public static View findTargetChild(View view, PointF point, View fallback) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            // Children are tested from the last index down to the first, so the one drawn on top
            // wins where views overlap.
            for (int i = childCount; i > 0; i--) {
                View childAt = viewGroup.getChildAt(i - 1);
                if (SmartUtil.isTransformedTouchPointInView(viewGroup, childAt, point.x, point.y, childOffset)) {
                    // A ViewPager is never returned itself; the search goes on inside it instead.
                    if (!(childAt instanceof ViewPager) && SmartUtil.isScrollableView(childAt)) {
                        return childAt;
                    }
                    // The point is shifted into the child's coordinates for the recursive search
                    // and shifted back afterwards, so the caller's PointF ends unchanged. Only the
                    // first child hit is searched; if nothing scrollable lies inside it, the
                    // fallback is returned without trying its siblings.
                    point.offset(childOffset.x, childOffset.y);
                    View found = findTargetChild(childAt, point, fallback);
                    point.offset(-childOffset.x, -childOffset.y);
                    return found;
                }
            }
        }
        return fallback;
    }

    public final boolean canScrollUp() {
        // With canFlingUp false, the answer is false and SmartUtil is not called.
        return this.canFlingUp && SmartUtil.canLoadMore(this.currentTarget, (PointF) this.flingState.touchPoint, this.flingState.enabled);
    }

    public final boolean canScrollDown() {
        return this.canFlingDown && SmartUtil.canRefresh(this.currentTarget, (PointF) this.flingState.touchPoint);
    }

    /** Moves the header or footer view; the root view moves itself only when neither did. */
    public final void translateViews(int translation, int headerId, int footerId) {
        boolean translateRoot = true;
        View view = this.rootView;
        // -1 means no view id and skips that lookup.
        if (headerId != -1) {
            View header = view.findViewById(headerId);
            if (header != null) {
                // A positive translation moves the header down and a negative one moves the footer
                // up. A view on the other side is reset to 0 only while still offset its own way.
                // Example: 40 with both present sets the header to 40, resets a footer at -15 to
                // 0, and leaves the root at 0.
                if (translation > 0) {
                    header.setTranslationY((float) translation);
                    translateRoot = false;
                } else if (header.getTranslationY() > 0.0f) {
                    header.setTranslationY(0.0f);
                }
            }
        }
        if (footerId != -1) {
            View footer = view.findViewById(footerId);
            if (footer != null) {
                if (translation < 0) {
                    footer.setTranslationY((float) translation);
                    translateRoot = false;
                } else if (footer.getTranslationY() < 0.0f) {
                    footer.setTranslationY(0.0f);
                }
            }
        }
        // When the header or footer took the translation, the root is reset to 0 so the offset is
        // not applied twice, once to the view and again to its parent.
        if (translateRoot) {
            view.setTranslationY((float) translation);
        } else {
            view.setTranslationY(0.0f);
        }
        // topView only ever moves down and bottomView only up: translation -30 gives top 0 and
        // bottom -30.
        View top = this.topView;
        if (top != null) {
            top.setTranslationY((float) Math.max(0, translation));
        }
        View bottom = this.bottomView;
        if (bottom != null) {
            bottom.setTranslationY((float) Math.min(0, translation));
        }
    }

    public final HeaderScrollBehavior prepareScroll(int offset) {
        View view = this.scrollTarget;
        // Returns null when there is no target, the offset is 0, or the target cannot scroll
        // further in the needed direction. A positive offset needs room to scroll up
        // (canScrollVertically(-1)), and a negative one needs room to scroll down. Otherwise the
        // offset becomes the baseline and this object is returned for use as the update listener.
        if (view == null || offset == 0 || (offset >= 0 ? !view.canScrollVertically(-1) : !view.canScrollVertically(1))) {
            return null;
        }
        this.lastOffset = offset;
        return this;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values; this cast sits outside the try, so any other
        // type throws.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // The step is the change since the last frame, scaled by scaleY. Going from 100 to 130
            // with scaleY 1 scrolls by 30; with scaleY 0.5 it scrolls by 15.
            int delta = (int) (((float) (intValue - this.lastOffset)) * this.scrollTarget.getScaleY());
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(delta);
            } else {
                view.scrollBy(0, delta);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        this.lastOffset = intValue;
    }
}
