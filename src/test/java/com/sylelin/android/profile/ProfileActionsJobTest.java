/*
 * Checks the profile header's action sheets. Mei and Bo are made friends and Mei follows Bo; Mei
 * then logs in with her tokens and opens Bo's timeline. Picking unfriend in the friend button's
 * sheet empties the server's friendships and changes the button's label. Picking follow replurks
 * in the follow button's sheet records the pair. The same sheet, opened again, then offers stop
 * following and has two entries. The pick helper waits for each entry to appear before tapping it.
 */
package com.sylelin.android.profile;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.profile.more.ProfileHeader;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FriendsRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/**
 * A member's profile header: the friend button's sheet ends the friendship, the follow button's
 * sheet shows their replurks.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsJobTest {
    @Test
    public void unfriendAndFollowReplurks() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the app's providers, which the direct log-in below needs before the activity
        // starts.
        JobHost.createProviders(app);
        // A local helper builds these accounts, so this test controls their tokens and settings.
        SylelinServer.Account me = account(server, "mei", "Mei"), bo = account(server, "bochen", "Bo Chen");
        FriendsRoutes.befriend(me, bo);
        FriendsRoutes.follow(me, bo);
        // Logs in by handing the account controller the token pair and the server's profile JSON
        // for Mei, without going through the log-in screens.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());

        // As a post's owner opens it (ResponseActivityClickListener).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        ProfileHeader header = timeline.getTimelinePresenter().getHeaderView();
        // The first of the header's action buttons is the friend button, and the second is the
        // follow button.
        ViewGroup friend = (ViewGroup) header.actionButtons.getChildAt(0);
        // The label turns to the friends text once the header has loaded the friendship from the
        // server.
        waitFor(() -> label(friend).equals(app.getString(R.string.edit_friends_has_friends)));

        friend.performClick();
        pick(header, app.getString(R.string.profile_unfriend));
        // Mei and Bo's friendship was the only one on the server, so an empty set means the
        // unfriend request arrived.
        waitFor(() -> FriendsRoutes.friendships.isEmpty());
        // Without the friendship, the same button offers a new friend request.
        waitFor(() -> label(friend).equals(app.getString(R.string.new_friend_request)));

        ViewGroup follow = (ViewGroup) header.actionButtons.getChildAt(1);
        follow.performClick();
        pick(header, app.getString(R.string.profile_follow_replurks));
        // The server records a followed-replurks entry as the pair of follower id and followed id.
        waitFor(() -> FriendsRoutes.replurksFollowed.contains(List.of(me.id, bo.id)));
        follow.performClick();
        // Opening the sheet again shows the stop entry, which proves the header took up the new
        // follow state.
        waitFor(() -> JobHost.find(header.actionSheet.getRoot(), app.getString(R.string.profile_stop_following_replurks)) != null);
        // The sheet now holds two entries.
        assertEquals(2, header.actionSheet.items.size());
    }

    /**
     * Builds a server account whose token key and secret come from the nick name, for example
     * mei-token and mei-secret. It sets filter_porn to "0" and adds the account to the server's
     * list.
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        account.settings.put("filter_porn", "0");
        server.accounts.add(account);
        return account;
    }

    /**
     * A button's second child is the text view that holds its label.
     */
    private static String label(ViewGroup button) {
        return ((TextView) button.getChildAt(1)).getText().toString();
    }

    /** Taps the entry of the header's action sheet. */
    private static void pick(ProfileHeader header, String entry) throws InterruptedException {
        // The sheet is built only when a button is tapped, so the header's sheet field is checked
        // for null first. The click goes to the entry's parent, the row around the text.
        waitFor(() -> header.actionSheet != null && JobHost.find(header.actionSheet.getRoot(), entry) != null);
        ((View) JobHost.find(header.actionSheet.getRoot(), entry).getParent()).performClick();
    }

}
