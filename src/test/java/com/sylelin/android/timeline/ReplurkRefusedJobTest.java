/*
 * Checks that a replurk refused by the server leaves nothing counted. The friend's post is shown
 * on the timeline first and is then made private on the server only. The app therefore still
 * offers the replurk, which the server then refuses. With no change to wait for, the test lets a
 * fixed time pass and then checks the server and the cell.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A replurk that the server refuses (the post became private meanwhile) is taken back on the cell. */
@RunWith(RobolectricTestRunner.class)
public class ReplurkRefusedJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void refusedReplurkIsTakenBack() throws Exception {
        SylelinServer.Account me = screens.account("rr_me"), ann = screens.account("rr_ann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(ann, "Milk tea");
        screens.start(me);
        // Waiting for the cell first makes the post show on the timeline while it is still public.
        screens.cell("Milk tea");
        // The post is the only one kept, so index 0 is it; limiting it to the member makes the
        // server refuse the replurk.
        TimelineRoutes.posts.get(0).put("limited_to", "|" + me.id + "|");

        screens.cell("Milk tea").findViewById(R.id.replurk_action).performClick();
        TimelineScreens.sheet(screens.main, R.id.replurk_sheet_replurk).performClick();
        // Nothing changes when the replurk is refused, so the test simply gives the request two
        // seconds to finish before it checks.
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(TimelineRoutes.replurkers.get(id).isEmpty());
        // No replurk is counted, as before the tap.
        assertEquals(null, TimelineScreens.text(screens.cell("Milk tea"), R.id.replurk_action_count));
    }
}
