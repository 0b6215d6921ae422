/*
 * Checks that a member can like a friend's post from its timeline cell and then take the like
 * back. After each tap the test waits for two things: the server's liker set for that post, and
 * the count shown on the cell.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A member likes a friend's post on the home timeline, which counts the like, and takes it back. */
@RunWith(RobolectricTestRunner.class)
public class LikeJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void likeAndUnlike() throws Exception {
        SylelinServer.Account me = screens.account("like_me"), ann = screens.account("like_ann");
        FriendsRoutes.befriend(me, ann);
        // The returned post id is the key into the server's liker sets.
        long id = screens.post(ann, "Green tea");
        screens.start(me);

        screens.cell("Green tea").findViewById(R.id.favorite_action).performClick();
        // The server creates the liker set when the first like arrives, so this get only gives an
        // answer once the like has been sent.
        waitFor(() -> TimelineRoutes.favorers.get(id).contains(me.id));
        waitFor(() -> "1".equals(TimelineScreens.text(screens.cell("Green tea"), R.id.favorite_action_count)));
        screens.cell("Green tea").findViewById(R.id.favorite_action).performClick();
        waitFor(() -> TimelineRoutes.favorers.get(id).isEmpty());
        // After the unlike the cell must show no count text at all, not "0".
        waitFor(() -> TimelineScreens.text(screens.cell("Green tea"), R.id.favorite_action_count) == null);
    }
}
