/*
 * Checks accepting a friend request from start to finish. The test seeds a request from wen to me
 * on the server and signs me in with a user JSON it builds itself. It then opens the notifications
 * tab, accepts the request from the row's menu and checks the server and the list. A final pause
 * and resume checks that a reload shows an empty list.
 */
package com.sylelin.android.alert;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.notification.feed.ChatPagerFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AlertsRoutes;
import server.FriendsRoutes;
import server.SylelinServer;

/** A member's friend request shows in the notifications tab, where the other member accepts it. */
@RunWith(RobolectricTestRunner.class)
public class AlertsJobTest {
    @Test
    public void acceptedRequestMakesFriendsAndLeavesTheList() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        // The request below runs from its first argument to its second, so wen asks me.
        SylelinServer.Account me = account(server, "yun", "Yun"), wen = account(server, "wenli", "Wen Li");
        AlertsRoutes.request(wen, me);
        // The user JSON is passed directly rather than fetched from the server's profile route, as
        // JobHost.signIn does.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName)
                .put("email_confirmed", true).toString());

        // The bottom bar's fourth tab is the notifications page.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.indextab_ll)).getChildAt(3).performClick();
        // The tab's fragment is read right after the click, so the click has to set
        // currentFragment synchronously.
        ChatPagerFragment alerts = (ChatPagerFragment) main.get().tabPager.currentFragment;
        String request = app.getString(R.string.notification_request_friendship, "Wen Li");
        // waitFor gives up after 300 rounds of 100 ms of looper time and then fails its assertion.
        waitFor(() -> JobHost.find(alerts.recyclerView, request) != null);

        // The matched text view sits two levels below its row, so this cast depends on the row
        // layout's nesting.
        View row = (View) JobHost.find(alerts.recyclerView, request).getParent().getParent();
        // The status view opens the row's menu panel, where the accept option appears.
        row.findViewById(R.id.notification_status).performClick();
        String accept = app.getString(R.string.notification_menu_accept_friend);
        waitFor(() -> JobHost.find(alerts.menuPanel.container, accept) != null);
        JobHost.find(alerts.menuPanel.container, accept).performClick();
        // List equality depends on order, so the pair has to be stored as [me, wen].
        waitFor(() -> FriendsRoutes.friendships.contains(List.of(me.id, wen.id)));
        assertTrue(AlertsRoutes.requests.isEmpty());
        // Once the server has no request left, the row must also leave the list.
        waitFor(() -> JobHost.find(alerts.recyclerView, request) == null);

        // Back on the page, nothing is left to show.
        main.pause().resume();
        // After the resume the page has reloaded. A null loadTask means the load is done, and zero
        // children means nothing came back.
        waitFor(() -> alerts.loadTask == null && alerts.recyclerView.getChildCount() == 0);
    }

    /**
     * Unlike JobHost.account, this sets no filter_porn setting on the member.
     */
    private static SylelinServer.Account account(SylelinServer server, String nick, String name) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.displayName = name;
        account.tokenKey = nick + "-token";
        account.tokenSecret = nick + "-secret";
        server.accounts.add(account);
        return account;
    }

}
