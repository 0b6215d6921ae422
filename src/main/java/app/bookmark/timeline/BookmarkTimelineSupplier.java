/*
 * Produces one of two values on invoke for the bookmark timeline activity, picked by kind. Kind 0
 * creates a new SearchSuggestView on each call, and any other value asks the activity to leave its
 * current mode and returns a boxed Boolean.
 */
package app.bookmark.timeline;

import app.adapter.SearchSuggestView;
import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

import kotlin.jvm.functions.Function0;

public final class BookmarkTimelineSupplier implements Function0<Object> {
    public final BookmarkTimelineActivity activity;

    public final int kind;

    public BookmarkTimelineSupplier(BookmarkTimelineActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BookmarkTimelineActivity activity = this.activity;
        Object result;
        switch (kind) {
            case 0:
                int i = BookmarkTimelineActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                result = new SearchSuggestView(activity);
                break;
            default: {
                int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean z2;

                BookmarkTimelineState mode = activity.mode;
                BookmarkTimelineState normal = BookmarkTimelineState.NORMAL;

                // Returns true when the mode was not NORMAL and has now been set to NORMAL, and
                // false when it already was NORMAL. A caller can use this to tell whether anything
                // changed; for example, TAG_EDIT switches and yields true.
                if (mode != normal) {
                    activity.setMode(normal);
                    z2 = true;
                } else {
                    z2 = false;
                }
                result = z2;
                break;
            }
        }
        return result;
    }
}
