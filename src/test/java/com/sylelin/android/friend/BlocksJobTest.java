package com.sylelin.android.friend;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.friends.FriendCategory;
import app.profile.more.ProfileHeader;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BlocksRoutes;
import server.FriendsRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** A member blocked from their timeline's menu is listed among the blocked and unblocked from their profile. */
@RunWith(RobolectricTestRunner.class)
public class BlocksJobTest {
    @Test
    public void blockFromTheMenuListedThenUnblocked() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = login(server, app), bo = account(server, "bochen", "Bo Chen");
        FriendsRoutes.befriend(me, bo);

        // As a post's owner opens it (ResponseClickListener2).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        View menu = timeline.findViewById(R.id.share_menu_text);
        waitFor(menu::isShown);
        menu.performClick();
        ((View) JobHost.find(timeline.itemsSlideUpWindow.getRoot(), app.getString(R.string.block_user)).getParent()).performClick();
        waitFor(() -> BlocksRoutes.blocks.contains(List.of(me.id, bo.id)));
        assertTrue(FriendsRoutes.friendships.isEmpty());
        ProfileHeader header = timeline.getTimelinePresenter().getHeaderView();
        waitFor(() -> header.followButton.isShown()
                && header.followButton.getText().toString().contains(app.getString(R.string.blocked_menu_header)));

        // The settings' blocked members (EventRouter case 13).
        FriendListActivity.start(timeline, FriendCategory.BLOCK, -1L);
        FriendListActivity blocked = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(timeline).getNextStartedActivity()).setup().get();
        waitFor(() -> JobHost.find(blocked.findViewById(R.id.content_fragment), "Bo Chen") != null);

        header.followButton.performClick();
        waitFor(() -> JobHost.find(header.actionSheet.getRoot(), app.getString(R.string.profile_unblock)) != null);
        ((View) JobHost.find(header.actionSheet.getRoot(), app.getString(R.string.profile_unblock)).getParent()).performClick();
        waitFor(() -> BlocksRoutes.blocks.isEmpty());
        waitFor(() -> !header.followButton.isShown());
    }

    private static SylelinServer.Account login(SylelinServer server, Application app) throws Exception {
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "mei", "Mei");
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, ProfileRoutes.me(me).toString());
        return me;
    }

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

}
