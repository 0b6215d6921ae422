package app.ads;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

/**
 * Runs on each global layout of a view tree, chosen by kind. Kind 1 (BookmarkTimelineActivity, on
 * the tag search scroller): the screen counts as editing tags while its search input has the
 * focus (the keyboard opening for it lays the window out again); when that changes, the input is
 * sized again, which also scrolls to the input while editing (see TaskRunnable kind 12).
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 1: {
                BookmarkTimelineActivity activity = (BookmarkTimelineActivity) target;
                boolean editing = ((EditText) activity.viewBinding.bottomPanel).hasFocus();
                // Only a change runs it, so the layout it requests does not run it again.
                if (editing != activity.isTagEditing) {
                    activity.isTagEditing = editing;
                    activity.backClickListener.run();
                }
                return;
            }
            default:
                throw new IllegalStateException("No global layout listener of kind " + kind);
        }
    }
}
