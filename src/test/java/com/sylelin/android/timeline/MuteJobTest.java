package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A member mutes a friend's post with its mute button, which then shows it muted, and unmutes it. */
@RunWith(RobolectricTestRunner.class)
public class MuteJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void muteAndUnmute() throws Exception {
        SylelinServer.Account me = screens.account("mute_me"), ann = screens.account("mute_ann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(ann, "Oolong");
        screens.start(me);

        screens.cell("Oolong").findViewById(R.id.pin_action).performClick();
        waitFor(() -> TimelineRoutes.muted.get(me.id) != null && TimelineRoutes.muted.get(me.id).contains(id));
        // The muted label (its icon) replaces the mute button's.
        waitFor(() -> TimelineScreens.text(screens.cell("Oolong"), R.id.pin_action).contains("\uf03c"));
        screens.cell("Oolong").findViewById(R.id.pin_action).performClick();
        waitFor(() -> TimelineRoutes.muted.get(me.id).isEmpty());
    }
}
