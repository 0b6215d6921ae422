package tasks;

import android.view.View;

import app.adapter.MenuPanelHolder;
import app.emoticon2.EmptyStateAdapter;

import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.ui.bookmark.BookmarkTimeline;
import com.sylelin.android.ui.emoticon.EmoticonSpace;
import com.sylelin.android.ui.response.Response;

/**
 * Work the older screens post to run later, chosen by kind: 12 scrolls the bookmark tags to their
 * end, 23 shows the emoticon guide, 29 renews the "reading" mark of an open plurk every ten minutes.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12: {
                BookmarkTimeline activity = (BookmarkTimeline) this.target;
                activity.tagScrollView.fullScroll(View.FOCUS_RIGHT);
                return;
            }
            case 23: {
                EmoticonSpace activity = (EmoticonSpace) this.target;
                new MenuPanelHolder(activity.findViewById(android.R.id.content), new EmptyStateAdapter(activity)).show();
                return;
            }
            case 29: {
                Response activity = (Response) this.target;
                Sylelin.setReading(activity, activity.sylelinId, com.bumptech.glide.d_2.C(), null);
                activity.refreshHandler.removeCallbacks(activity.refreshTask);
                activity.refreshHandler.postDelayed(activity.refreshTask, 600000L);
                return;
            }
            default:
                throw new IllegalStateException("no task of kind " + this.kind);
        }
    }
}
