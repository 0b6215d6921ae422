/*
 * Root layout that decides which touch drags to take from its children. onInterceptTouchEvent
 * records the down point, a copy of the down event and the content view's bottom edge. It starts
 * intercepting once a move passes the touch slop from a point above that edge. onTouchEvent then
 * forwards vertical drags to the first child, replaying the saved down event once first.
 * Horizontal drags are consumed while headerTranslationProgress is below 1.
 */
package com.sylelin.android.ui.plurkertimeline;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.f_2;

import com.sylelin.android.R;

import app.render.DrawUtils;

public class PlurkerTimelineRootLayout extends FrameLayout {
    /**
     * Status bar height plus the toolbar height. If the system status bar dimension resolves to 0,
     * f_2.p(24) is used in its place.
     */
    public int headerTopOffset;
    public int headerHeight;

    public ViewGroup contentView;
    public int contentTop;

    /**
     * Compared with 1.0 in onTouchEvent to decide whether horizontal drags are consumed here.
     */
    public float headerTranslationProgress;

    /**
     * Makes sure the child receives the saved down event once per gesture before any forwarded
     * moves. Reset on each ACTION_DOWN.
     */
    public boolean needsDownDispatch;
    /**
     * A copy of the last down event. The previous copy is recycled before it is replaced.
     */
    public MotionEvent downEvent;

    public final PointF downPoint;
    public boolean isScrolling;
    /**
     * Squared, so distances can be compared without a square root. For example, a slop of 8 gives
     * 64.
     */
    public int touchSlopSquared;

    public PlurkerTimelineRootLayout(Context context) {
        super(context);

        headerTranslationProgress = 0.0F;
        contentTop = 0;
        needsDownDispatch = true;
        downEvent = null;
        downPoint = new PointF();
        isScrolling = false;
        contentView = null;

        initialize();
    }

    public final void initialize() {
        int statusBarHeight = DrawUtils.getDimensionPixelSizeByName(
                "status_bar_height", "dimen", "android", Resources.getSystem());

        headerTopOffset = (statusBarHeight == 0 ?
                f_2.p(24) : statusBarHeight) +
                (int)(getResources().getDimension(R.dimen.abc_toolbar_default_height));

        headerHeight = (int)(getResources().getDimension(R.dimen.top_header_item_height));

        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        touchSlopSquared = touchSlop * touchSlop;
    }

    public PlurkerTimelineRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        headerTranslationProgress = 0.0F;
        contentTop = 0;
        needsDownDispatch = true;
        downEvent = null;
        downPoint = new PointF();
        isScrolling = false;
        contentView = null;

        initialize();
    }

    public float getHeaderTranslationProgress() {
        return this.headerTranslationProgress;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        int rawAction = ev.getAction();

        switch(action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_DOWN:
                downPoint.set(ev.getX(), ev.getY());

                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(ev);
                needsDownDispatch = true;
                isScrolling = false;

                if (contentView == null) {
                    // Looked up on the first down and cached; the layout must contain
                    // horizontalViewFlipper.
                    contentView = (ViewGroup)findViewById(R.id.horizontalViewFlipper);
                }

                // Bottom edge of the content as it appears on screen. For example, a translation
                // of -100 and a height of 600 give 500.
                contentTop =
                        ((int)contentView.getTranslationY()) + contentView.getMeasuredHeight();

                // Never intercepts on down, so children still receive the start of the gesture.
                return false;

            default:
                if (action != MotionEvent.ACTION_MOVE) {
                    return super.onInterceptTouchEvent(ev);
                }

                int pointDelta = (int)Math.abs(ev.getX() - downPoint.x);
                int deltaY = (int)Math.abs(ev.getY() - downPoint.y);

                // Once set, scrolling stays true until the next down. With a slop of 8, a move of
                // 6 by 6 gives 72, which is more than 64.
                if (!isScrolling && pointDelta * pointDelta
                        + deltaY * deltaY > touchSlopSquared) {
                    isScrolling = true;
                }

                // Intercept only drags that started above the bottom of the content view
                return (isScrolling && downPoint.y < contentTop);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only non-down events are routed here; a down goes straight to super.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            int x = (int)Math.abs(ev.getX() - downPoint.x);
            int y = (int)Math.abs(ev.getY() - downPoint.y);

            // A move counts as vertical when the vertical distance is at least the horizontal one,
            // so ties count as vertical.
            boolean verticalScrolling = (x <= y);

            if (verticalScrolling) {
                View child = getChildAt(0);

                // Replay the saved down event once before forwarding the drag
                if (needsDownDispatch) {
                    child.dispatchTouchEvent(downEvent);
                    needsDownDispatch = false;
                }

                // IllegalArgumentException from the child's dispatch is ignored, and the event
                // still counts as handled.
                try {
                    child.dispatchTouchEvent(ev);
                } catch (IllegalArgumentException ignored) {

                }

                return true;
            } else {
                if (headerTranslationProgress < 1.0F) {
                    return true;
                }
            }
        }

        return super.onTouchEvent(ev);
    }
}
