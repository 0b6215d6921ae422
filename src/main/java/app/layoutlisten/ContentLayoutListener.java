package app.layoutlisten;

import android.view.View;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

/**
 * Follows the layout of a screen's content area, chosen by kind. Kind 1 (BookmarkTimelineActivity):
 * the content's width is kept in tagCount, and when it changes the search input is sized again
 * (see TaskRunnable kind 12).
 */
public final class ContentLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ContentLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 1: {
                BookmarkTimelineActivity activity = (BookmarkTimelineActivity) target;
                int width = right - left;
                if (width != activity.tagCount) {
                    activity.tagCount = width;
                    // Posted: a layout request made while this layout pass runs would be lost.
                    view.post(activity.backClickListener);
                }
                return;
            }
            default:
                throw new IllegalStateException("No layout listener of kind " + kind);
        }
    }
}
