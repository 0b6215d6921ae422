/*
 * Checks the requests section with three seeded requests. me has sent one to kai, and wen and bo
 * have each sent one to me. After sign-in the test opens the notifications tab and waits for bo's
 * row. It accepts bo's request as a fan from the row menu, then uses the section's decline option.
 * Finally it checks that only the request me sent survives, on the server and on screen.
 */
package com.sylelin.android.alert;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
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

import server.AlertsRoutes;
import server.FriendsRoutes;
import server.SylelinServer;

/**
 * The requests section of the notifications tab: one request is accepted as a fan from its menu,
 * then the section's options decline all the others; the request the member sent stays listed.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestsJobTest {
    @Test
    public void requestAcceptedAsFanThenTheRestDeclined() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = account(server, "lan", "Lan"), kai = account(server, "kai", "Kai"),
                wen = account(server, "wenwen", "Wen"), bo = account(server, "bobo", "Bo");
        // This is the one request sent by me. It is never declined and ends up as the single
        // request left.
        AlertsRoutes.request(me, kai);
        // The requests to me are seeded wen first, then bo, so bo's is the newest and is listed
        // first.
        AlertsRoutes.request(wen, me);
        AlertsRoutes.request(bo, me);
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName)
                .put("email_confirmed", true).toString());

        // As in AlertsJobTest, the fourth child of the bottom bar opens the notifications page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(3).performClick();
        // The fragment is taken right after the click, which relies on the tab switch happening
        // synchronously.
        ChatPagerFragment alerts = (ChatPagerFragment) main.tabPager.currentFragment;
        // Newest first, the others folded under the first.
        String fromBo = app.getString(R.string.notification_request_friendship, "Bo");
        // bo's row is found by its exact text, the request string formatted with bo's display
        // name.
        waitFor(() -> JobHost.find(alerts.recyclerView, fromBo) != null);
        // The count is three, so the list also holds the request me sent, not only the two sent to
        // me.
        assertEquals(3, alerts.requestNotifications.size());

        ((View) JobHost.find(alerts.recyclerView, fromBo).getParent().getParent()).findViewById(R.id.notification_status).performClick();
        // The accept-as-fan option shows only after the menu panel is built, hence the wait.
        String asFan = app.getString(R.string.notification_menu_accept_fan);
        waitFor(() -> JobHost.find(alerts.menuPanel.container, asFan) != null);
        JobHost.find(alerts.menuPanel.container, asFan).performClick();
        // The fan pair is stored with the fan first: bo becomes a fan of me.
        waitFor(() -> FriendsRoutes.fans.contains(List.of(bo.id, me.id)));
        // Accepting as a fan must not create a friendship.
        assertTrue(FriendsRoutes.friendships.isEmpty());

        // The section's third option declines every request still waiting.
        View options = (View) JobHost.find(alerts.recyclerView, app.getString(R.string.friend_requests_header)).getParent();
        ((ViewGroup) options).getChildAt(3).performClick();
        // Once declined, no request addressed to me remains on the server.
        waitFor(() -> AlertsRoutes.requests.stream().noneMatch(r -> r.to == me.id));
        // The single remaining request is the one from me to kai.
        assertEquals(1, AlertsRoutes.requests.size());
        // Declining does not turn wen into a fan, unlike bo's accepted request.
        assertTrue(FriendsRoutes.fans.stream().noneMatch(f -> f.get(0) == wen.id));
        // On screen, wen's row has to disappear while me's sent request to kai stays, shown with
        // its own string.
        waitFor(() -> JobHost.find(alerts.recyclerView, app.getString(R.string.notification_request_friendship, "Wen")) == null
                && JobHost.find(alerts.recyclerView, app.getString(R.string.notification_request_friendship_to_others, "Kai")) != null);
    }

    /**
     * This repeats AlertsJobTest's helper and, like it, sets no filter_porn setting.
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
