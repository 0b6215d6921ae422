/*
 * Runs a block-and-unblock round trip. Two befriended accounts and a post of Bo's are seeded, the
 * post's responses screen is opened through ResponseScreens, and its back link starts Bo's
 * timeline. Once the header shows the friends action, the timeline menu blocks Bo. The blocked
 * state is then checked in the server's block set, the emptied friendships and the header's follow
 * button. The blocked-members list is opened to find Bo. Finally the header's action sheet lifts
 * the block, after which the server set empties and the follow button hides.
 */
package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import app.friends.FriendCategory;
import app.profile.more.ProfileHeader;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.response.ResponseScreens;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BlocksRoutes;
import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member whose timeline is opened from their post, blocked from its menu, is listed among the
 * blocked and unblocked from their profile, the header showing each state.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocksJobTest {
    @Test
    public void blockFromTheMenuListedThenUnblocked() throws Exception {
        ResponseScreens screens = new ResponseScreens();
        SylelinServer server = SylelinServer.start();
        // The Application comes from ResponseScreens, not from RuntimeEnvironment, so every screen
        // below shares that instance.
        Application app = screens.app;
        SylelinServer.Account me = JobHost.account(server, "mei", "Mei"), bo = JobHost.account(server, "bochen", "Bo Chen");
        FriendsRoutes.befriend(me, bo);
        // The post's content "Tea at five" is the text that screens.open looks up below.
        TimelineRoutes.keep(server, bo, Map.of("content", "Tea at five"));

        // From the launcher: the post's responses, then its owner (ResponseActivityClickListener).
        screens.start(me);
        // The back link on the responses screen starts the owner's timeline. The started intent is
        // taken from the application's shadow.
        screens.open("Tea at five").findViewById(R.id.top_back_text).performClick();
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The header shows the profile the screen loaded (friends) before the menu blocks them.
        ProfileHeader header = timeline.getTimelinePresenter().getHeaderView();
        // Waiting for the friends label confirms that the profile has loaded before the block, so
        // the later header change comes from the block.
        waitFor(() -> JobHost.find(header.actionButtons, app.getString(R.string.edit_friends_has_friends)) != null);
        timeline.findViewById(R.id.share_menu_text).performClick();
        ((View) JobHost.find(timeline.itemsSlideUpWindow.getRoot(), app.getString(R.string.block_user)).getParent()).performClick();
        // The server keys a block by [blocker id, blocked id].
        waitFor(() -> BlocksRoutes.blocks.contains(List.of(me.id, bo.id)));
        // Blocking removes the friendship on the server. With only one pair seeded, the friendship
        // store ends up empty.
        assertTrue(FriendsRoutes.friendships.isEmpty());
        waitFor(() -> header.followButton.isShown()
                && header.followButton.getText().toString().contains(app.getString(R.string.blocked_menu_header)));

        // The settings' blocked members (EventRouter case 13).
        FriendListActivity.start(timeline, FriendCategory.BLOCK, -1L);
        // FriendListActivity.start launches from the timeline, so the started intent is read from
        // the timeline's shadow.
        FriendListActivity blocked = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(timeline).getNextStartedActivity()).setup().get();
        waitFor(() -> JobHost.find(blocked.findViewById(R.id.content_fragment), "Bo Chen") != null);

        // With Bo blocked, the follow button opens an action sheet that holds the unblock entry.
        header.followButton.performClick();
        waitFor(() -> JobHost.find(header.actionSheet.getRoot(), app.getString(R.string.profile_unblock)) != null);
        ((View) JobHost.find(header.actionSheet.getRoot(), app.getString(R.string.profile_unblock)).getParent()).performClick();
        waitFor(() -> BlocksRoutes.blocks.isEmpty());
        // The button hides again once the block is gone.
        waitFor(() -> !header.followButton.isShown());
    }
}
