/*
 * Stand-in for android-observablescrollview's ObservableRecyclerView, on the androidx RecyclerView
 * (the published library extends the old support RecyclerView): reports the vertical scroll
 * position, touch down, and the direction of the scroll when the finger is lifted.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll position comes from computeVerticalScrollOffset, which depends on the layout
 * manager's estimate, whereas the published view adds up the heights of the children it has seen
 * and also saves that position across state restores, which this stub does not.
 */
public class ObservableRecyclerView extends RecyclerView {
    private ObservableScrollViewCallbacks callbacks;
    private int prevScrollY;
    private boolean firstScroll;
    private boolean dragging;
    private ScrollState scrollState = ScrollState.STOP;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (callbacks == null) {
            return;
        }
        int scrollY = getCurrentScrollY();
        if (scrollY != prevScrollY) {
            scrollState = scrollY > prevScrollY ? ScrollState.UP : ScrollState.DOWN;
        }
        callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        firstScroll = false;
        prevScrollY = scrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = dragging = true;
            callbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                callbacks.onUpOrCancelMotionEvent(scrollState);
                scrollState = ScrollState.STOP;
            }
        }
        return super.onTouchEvent(ev);
    }
}
