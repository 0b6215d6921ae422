/*
 * A ViewPager meant to sit inside other scrolling containers, which decides for each gesture
 * whether it or its ancestors handle the touch events. On ACTION_DOWN it records the touch point
 * and stops parents from intercepting. On ACTION_MOVE it compares the distance from that point
 * with the system touch slop. Mostly vertical drags are released to the parent and horizontal
 * drags are kept. The exception is a swipe past the first or last page, which is handed to the
 * nearest enclosing ViewPager or ViewPager2 when that pager can still scroll that way.
 */
package com.sylelin.android.kotlin.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class ChildViewPager extends ViewPager {

    /**
     * Minimum travel in pixels, taken from ViewConfiguration, before a move counts as a drag.
     */
    public final int touchSlop;
    /**
     * Touch-down coordinates, set on ACTION_DOWN and measured against on every later ACTION_MOVE.
     */
    public float touchDownX;
    public float touchDownY;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case 0:
                this.touchDownX = ev.getX();
                this.touchDownY = ev.getY();
                // Claim the gesture at once so that no ancestor can take it before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                intercept = super.onInterceptTouchEvent(ev);
                break;
            default:
                intercept = super.onInterceptTouchEvent(ev);
                break;
            case 2:
                float dx = ev.getX() - this.touchDownX;
                float dy = ev.getY() - this.touchDownY;
                // Example: with a slop of 16, a move of dx=10, dy=5 stays within slop and is left
                // to ViewPager, while dx=-30, dy=4 is a horizontal drag.
                boolean withinTouchSlop = Math.abs(dx) < ((float)this.touchSlop) && Math.abs(dy) < ((float)this.touchSlop);
                boolean vertical = Math.abs(dy) > Math.abs(dx);
                if (withinTouchSlop) {
                    intercept = super.onInterceptTouchEvent(ev);
                } else if (vertical) {
                    // A mostly vertical drag lets the parent intercept again, and this pager
                    // declines the event.
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    intercept = false;
                } else {
                    PagerAdapter adapter = this.getAdapter();
                    if (adapter != null) {
                        // Look for the nearest enclosing pager
                        ViewGroup viewPagerParent = null;
                        // Walk up the ancestors until a ViewPager or ViewPager2 is found or a
                        // parent that is not a ViewGroup ends the search. If none is found,
                        // viewPagerParent stays null and neither hand-off below can happen.
                        ViewParent next = this.getParent();
                        while (true) {
                            if (!(next instanceof ViewGroup)) {
                                break;
                            }
                            if (next instanceof ViewPager || next instanceof ViewPager2) {
                                viewPagerParent = (ViewGroup) next;
                                break;
                            }
                            next = ((ViewGroup)next).getParent();
                        }

                        boolean isAtEnd = this.getCurrentItem() == adapter.getCount() - 1;
                        boolean canScrollForward = viewPagerParent != null && viewPagerParent.canScrollHorizontally(1);
                        // On the last page, a leftward swipe beyond slop goes to the outer pager
                        // if it can still move forward. Returning false leaves the gesture to that
                        // pager.
                        if (isAtEnd && dx < (float)(-this.touchSlop) && canScrollForward) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }

                        boolean isAtStart = this.getCurrentItem() == 0;
                        boolean swipingRight = dx > (float)this.touchSlop;
                        boolean canScrollBackward = viewPagerParent != null && viewPagerParent.canScrollHorizontally(-1);
                        // Mirror case: on page 0, a rightward swipe beyond slop goes to the outer
                        // pager if it can still move back.
                        if (isAtStart && swipingRight && canScrollBackward) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }

                    // In every other horizontal case, including when there is no adapter, this
                    // pager takes the drag and keeps its parents out.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
        }

        return intercept;
    }
}
