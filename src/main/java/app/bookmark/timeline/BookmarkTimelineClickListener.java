/*
 * Handles two clicks on the bookmark timeline activity, picked by action. Action 0 toggles between
 * tag selection and tag editing, and any other value steps out of a tag mode or closes the screen.
 * Both paths read and change the activity's mode, so the outcome depends on the mode at the moment
 * of the click.
 */
package app.bookmark.timeline;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

public final class BookmarkTimelineClickListener implements View.OnClickListener {

    public final int action;
    public final BookmarkTimelineActivity activity;

    public BookmarkTimelineClickListener(BookmarkTimelineActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = BookmarkTimelineActivity.INITIAL_INDEX;
                BookmarkTimelineActivity activity = this.activity;
                // Throws if the activity reference is null, before mode is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BookmarkTimelineState mode = activity.mode;
                BookmarkTimelineState next;
                // TAG_SELECT goes to TAG_EDIT; TAG_EDIT or any other mode, NORMAL included, goes
                // to TAG_SELECT.
                if (mode == BookmarkTimelineState.TAG_SELECT) {
                    next = BookmarkTimelineState.TAG_EDIT;
                } else {
                    next = BookmarkTimelineState.TAG_SELECT;
                }
                activity.setMode(next);
                break;
            }
            default: {
                int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                BookmarkTimelineActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BookmarkTimelineState mode = activity.mode;
                BookmarkTimelineState next;
                // In NORMAL the click closes the activity; from any other mode it only returns to
                // NORMAL and the activity stays open.
                if (mode == BookmarkTimelineState.NORMAL) {
                    activity.finish();
                } else {
                    next = BookmarkTimelineState.NORMAL;
                    activity.setMode(next);
                }
                break;
            }
        }
    }
}
