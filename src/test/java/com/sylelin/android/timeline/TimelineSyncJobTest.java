/*
 * A friend's post kept before start sets the unread count to 1; a second post, pulled in by
 * autoRefresh, must raise the count button to 2 and the first tab's label to "All posts 2".
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;

import android.view.View;
import android.widget.TextView;

import app.timeline5.TimelineTabFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;

/**
 * A friend posts while the member's timeline is open; the timeline's sync (its pull to refresh)
 * brings the post, and the page and its tab count it unread.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineSyncJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void newPostArrivesWhileRunning() throws Exception {
        SylelinServer.Account me = screens.account("sync_me"), ann = screens.account("sync_ann");
        FriendsRoutes.befriend(me, ann);
        screens.post(ann, "Morning matcha");
        screens.start(me);
        View page = screens.page(0).requireView();
        // Read once; the same view must later carry the updated count in its text.
        TextView tab = ((TimelineTabFragment) screens.timelineTab()).tabStateHelper.tabViews.get(0);
        waitFor(() -> "1".equals(TimelineScreens.text(page, R.id.btn_response)));

        // Only the server knows this post until the refresh below fetches it.
        screens.post(ann, "Evening chai");
        ((GifRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits until a shown row holds the new post before the counts are checked.
        screens.cell("Evening chai");
        waitFor(() -> "2".equals(TimelineScreens.text(page, R.id.btn_response)));
        waitFor(() -> "All posts 2".equals(tab.getText().toString()));
    }
}
