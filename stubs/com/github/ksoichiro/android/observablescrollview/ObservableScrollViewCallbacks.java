/*
 * Stand-in for android-observablescrollview's callbacks interface (the published library is built
 * against the old support RecyclerView): what an observable scrolling view reports.
 */
package com.github.ksoichiro.android.observablescrollview;

public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
