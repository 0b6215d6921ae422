package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.timeline5.FilterFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.ui.adult.AdultContentNoticeActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member who hasn't answered the adult-content notice gets it on the main screen; the answer
 * (keep adult posts hidden) is kept as the account's filter, and the timeline leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class AdultContentNoticeJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void hidingAdultPostsLeavesThemOffTheTimeline() throws Exception {
        SylelinServer.Account me = screens.account("adult_me"), ann = screens.account("adult_ann");
        me.settings.remove("filter_porn");
        FriendsRoutes.befriend(me, ann);
        TimelineRoutes.keep(screens.server, ann, Map.of("content", "Spicy pic", "porn", "1"));
        screens.post(ann, "Plain tea");
        screens.start(me);
        FilterFragment page = screens.page(0);
        waitFor(() -> TimelineScreens.posts(page).contains("Spicy pic"));

        // The main screen opens the notice on top (and asks for the notifications' permission).
        Intent notice = shadowOf(screens.app).getNextStartedActivity();
        while (notice.getComponent() == null) {
            notice = shadowOf(screens.app).getNextStartedActivity();
        }
        assertEquals(AdultContentNoticeActivity.class.getName(), notice.getComponent().getClassName());
        AdultContentNoticeActivity answer = Robolectric.buildActivity(AdultContentNoticeActivity.class, notice).setup().get();
        answer.findViewById(R.id.btn_cancel).performClick();
        assertTrue(answer.isFinishing());
        waitFor(() -> "2".equals(me.settings.get("filter_porn")));

        ((GifRefreshLayout) page.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> TimelineScreens.posts(page).equals(List.of("Plain tea")));
    }
}
