package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;

import android.view.View;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * From a friend's post's responses, a member likes the post, mutes it and follows it again, with
 * the post's buttons at the top of the responses.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActionsJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void likeMuteAndFollow() throws Exception {
        SylelinServer.Account me = screens.member("paula"), ann = screens.member("pann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(ann, "Jasmine tea").getLong("sylelin_id");
        screens.start(me);
        ResponseActivity screen = screens.open("Jasmine tea");
        View header = screen.findViewById(R.id.recyclerView);

        header.findViewById(R.id.favorite_action_icon).performClick();
        waitFor(() -> TimelineRoutes.favorers.getOrDefault(id, Set.of()).contains(me.id));
        header.findViewById(R.id.pin_action).performClick();
        waitFor(() -> TimelineRoutes.muted.getOrDefault(me.id, Set.of()).contains(id));
        // The muted post's button follows it again.
        waitFor(() -> screen.sylelinInfo.isUnread == 2);
        header.findViewById(R.id.pin_action).performClick();
        waitFor(() -> TimelineRoutes.muted.get(me.id).isEmpty());
    }
}
