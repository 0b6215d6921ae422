/*
 * Checks which posts each tab of the home timeline shows, and the unread count. Four accounts are
 * tied to the member in different ways: a friend, a followed member and a stranger. Each posts
 * once, the friend also sends a private post to the member, and the member posts once. The tests
 * then compare each filter page's post texts as sets, so the order of the list does not matter.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.timeline5.FilterFragment;

import com.sylelin.android.R;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * The home timeline lists the member's own posts, those of friends and followed members and those
 * sent to the member (not a stranger's); its tabs filter them, and it counts the unread ones.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTimelineJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void filtersChooseTheirPosts() throws Exception {
        // dan has no tie to me, so his post must stay off every page.
        SylelinServer.Account me = screens.account("home_me"), bo = screens.account("home_bo"),
                cy = screens.account("home_cy"), dan = screens.account("home_dan");
        FriendsRoutes.befriend(me, bo);
        FriendsRoutes.follow(me, cy);
        screens.post(bo, "Bo walks");
        screens.post(cy, "Cy sings");
        screens.post(dan, "Dan hides");
        // limited_to lists only me's id, so this is the private post that should appear under the
        // third tab.
        TimelineRoutes.keep(screens.server, bo, Map.of("content", "Bo whispers", "limited_to", "[" + me.id + "]"));
        screens.post(me, "Mine alone");
        screens.start(me);

        FilterFragment all = screens.page(0), mine = screens.page(1), secret = screens.page(2);
        // Four of the five kept posts; the pages load on their own, so each one is waited for
        // before its contents are read.
        waitFor(() -> TimelineScreens.posts(all).size() == 4);
        assertEquals(Set.of("Mine alone", "Bo whispers", "Cy sings", "Bo walks"), Set.copyOf(TimelineScreens.posts(all)));
        // The second and third tabs load separately from the first, so both are waited on
        // together.
        waitFor(() -> !TimelineScreens.posts(mine).isEmpty() && !TimelineScreens.posts(secret).isEmpty());
        assertEquals(Set.of("Mine alone"), Set.copyOf(TimelineScreens.posts(mine)));
        assertEquals(Set.of("Bo whispers"), Set.copyOf(TimelineScreens.posts(secret)));
        View page = all.requireView();
        // 3 is the four listed posts minus the member's own, which the count leaves out.
        waitFor(() -> "3".equals(TimelineScreens.text(page, R.id.btn_response)));
    }
}
