/*
 * Checks that a member can replurk a friend's post and undo it. Both actions take the same two
 * taps: the cell's replurk button, then the sheet's replurk entry. The test checks the server's
 * replurker set for the post and the count shown on the cell.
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

/** A member replurks a friend's post from its replurk sheet, and undoes it the same way. */
@RunWith(RobolectricTestRunner.class)
public class ReplurkJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void replurkAndUndo() throws Exception {
        SylelinServer.Account me = screens.account("rp_me"), ann = screens.account("rp_ann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(ann, "Black tea");
        screens.start(me);

        // The cell's button only opens the sheet; the replurk is sent from the sheet's entry.
        screens.cell("Black tea").findViewById(R.id.replurk_action).performClick();
        TimelineScreens.sheet(screens.main, R.id.replurk_sheet_replurk).performClick();
        // The server's replurker set for the post is created by the first replurk.
        waitFor(() -> TimelineRoutes.replurkers.get(id).contains(me.id));
        waitFor(() -> "1".equals(TimelineScreens.text(screens.cell("Black tea"), R.id.replurk_action_count)));
        // The same two taps undo the replurk instead of sending it again.
        screens.cell("Black tea").findViewById(R.id.replurk_action).performClick();
        TimelineScreens.sheet(screens.main, R.id.replurk_sheet_replurk).performClick();
        waitFor(() -> TimelineRoutes.replurkers.get(id).isEmpty());
    }
}
