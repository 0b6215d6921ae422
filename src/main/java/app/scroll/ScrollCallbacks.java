package app.scroll;

/**
 * What a timeline list tells about its scrolling: the scroll state, a finger touching down, and
 * each new scroll position (firstScroll for the first change after the list appeared, dragging
 * while a finger moves it).
 */
public interface ScrollCallbacks {
    void onScrollStateChanged(int scrollState);

    void onDownMotionEvent();

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
}
