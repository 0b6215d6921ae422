/*
 * Drives the member's notifications through the app against the server: three other accounts act
 * on the member's post and friendship over plain HTTP, then the app is signed in, started and
 * launched, and its notifications tab is watched. The tab's unread dot must appear, the list must
 * come to hold exactly the three notifications, the dot must clear once they are shown, and a
 * fresh action request must find nothing unread. All the actions are on the server before the app
 * signs in, so the first unread counts it asks for already include them.
 */
package com.sylelin.android.alert;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.request.UserActionRequest;

import app.core2.AppUtils;
import app.core2.UnreadDotDrawable;
import app.model5.SylelinApi;
import app.notification.feed.ChatPagerFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AlertsRoutes;
import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * Friends like a member's post and respond to it, another member accepts its friend request; the member's
 * notifications tab shows its unread dot and lists the three, and reading them clears the dot.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {
    @Test
    public void othersActionsAreListedAndReadingClearsTheDot() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Each account's last argument is its display name; the notification texts below are
        // formatted with those same names, so changing one means changing both.
        SylelinServer.Account me = JobHost.account(server, "mei", "Mei"), wen = JobHost.account(server, "wenwen", "Wen"),
                bo = JobHost.account(server, "bobo", "Bo"), kai = JobHost.account(server, "kaikai", "Kai");
        me.settings.put("email_confirmed", "true");
        bo.settings.put("email_confirmed", "true");
        // The post's id comes from the kept post's sylelin_id and is used both as the liked id and
        // as the post that is responded to.
        long post = TimelineRoutes.keep(server, me, Map.of("content", "Oolong season")).getLong("sylelin_id");
        FriendsRoutes.befriend(me, wen);
        FriendsRoutes.befriend(me, bo);
        AlertsRoutes.request(me, kai);
        // The others act through the server, as their apps do.
        call(wen, "/APP/Timeline/favoritePlurks", "ids=[" + post + "]");
        call(bo, "/APP/Responses/responseAdd", "sylelin_id=" + post + "&content=Lovely&qualifier=says");
        call(kai, "/APP/Alerts/addAsFriend", "user_id=" + me.id);

        // Signed in when the app starts, which asks the unread counts.
        JobHost.signIn(app, me);
        // Startup tasks run after sign-in so they run for the signed-in member, and the activity
        // is launched only after them.
        AppUtils.runStartupTasks(app);
        MainActivity main = JobHost.launchMain(app);
        // Child 3 of the tab row is the notifications tab; its drawable carries the showDot flag
        // read below.
        ImageView tab = (ImageView) ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(3);
        waitFor(() -> ((UnreadDotDrawable) tab.getDrawable()).showDot);

        tab.performClick();
        // Clicking the tab makes the notifications page the pager's current fragment, which is
        // cast without a check.
        ChatPagerFragment alerts = (ChatPagerFragment) main.tabPager.currentFragment;
        String liked = app.getString(R.string.buffer_who_has_favored_the_buffer, "Wen");
        String responded = app.getString(R.string.buffer_who_has_responded_the_buffer, "Bo");
        String friends = app.getString(R.string.notification_become_friend, "Kai");
        waitFor(() -> JobHost.find(alerts.recyclerView, liked) != null && JobHost.find(alerts.recyclerView, responded) != null
                && JobHost.find(alerts.recyclerView, friends) != null);
        // The dot is expected to clear only after all three rows are found, so it is the shown
        // list that clears it.
        waitFor(() -> !((UnreadDotDrawable) tab.getDrawable()).showDot);

        // The list asks the page before the oldest shown, which holds none.
        waitFor(() -> alerts.reachedEnd && alerts.loadTask == null);
        // Exactly three once the end is reached: the extra page adds nothing and no notification
        // is listed twice.
        assertEquals(3, alerts.notifications.size());

        // Asked again, the server counts none unread.
        UserObject user = User.INSTANCE.getUserObject();
        // Set to true by hand so the wait below passes only if the request's answer turns it back
        // to false.
        user.hasNewNotification = true;
        new UserActionRequest(app).send();
        waitFor(() -> !user.hasNewNotification);
    }

    /** Posts form to the server's path as member. */
    private static void call(SylelinServer.Account member, String path, String form) throws Exception {
        // The URL is the app's own base URL plus the path, so the call goes wherever the app's
        // requests go.
        HttpURLConnection call = (HttpURLConnection) new URL(SylelinApi.baseUrl + path).openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        // The member is named only by its token key in an OAuth header; no signature is sent.
        call.setRequestProperty("Authorization", "OAuth oauth_token=\"" + member.tokenKey + "\"");
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = call.getOutputStream()) {
            // The form is written as given, with no URL encoding, so callers must pass values that
            // are already fit for a form body.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status sends the request; anything but 200 fails the test here instead of
        // later as a missing notification.
        assertEquals(200, call.getResponseCode());
    }
}
