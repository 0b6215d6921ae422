/*
 * Feeds push messages straight into FcmIntentService as intent extras and checks the notifications
 * they produce. deliver builds the service for one message and runs one start command. It then
 * looks through the notifications the shadow NotificationManager holds for the one with the given
 * title and returns the intent saved in its content PendingIntent. The test builds the named
 * activity from that intent and waits until its content shows. Two response messages for different
 * posts check that the first notification still opens its own post. A friend request checks that
 * the friend's timeline opens. An event with no known text checks that no notification is added.
 */
package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.sylelin.android.gcm.FcmIntentService;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.TimelineRoutes;

/** Push: a message handed to the push service shows its notification, which opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {
    @Test
    public void messagesShowNotificationsThatOpenTheirScreens() throws Exception {
        SylelinServer.Account account = DeviceSteps.member("petra");
        SylelinServer.Account friend = DeviceSteps.member("fritz");
        DeviceSteps.main(account);
        Application app = RuntimeEnvironment.getApplication();
        // The member allowed notifications when the main screen asked.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // keep stores the member's post on the server and returns it as JSON; its sylelin_id is
        // the post id that the message's pid carries.
        long postId = TimelineRoutes.keep(SylelinServer.start(), account, Map.of("content", "Tea time")).getLong("sylelin_id");

        // Title and body arguments go in as JSON array strings; the notification is then found by
        // the title the service builds from them.
        Intent open = deliver(Map.of("event", "mySylelinResponded", "title_loc_key", "push_responded_title",
                "title_loc_args", "[\"fritz\"]", "body_loc_key", "push_responded_body", "body_loc_args", "[\"Me too\"]",
                "uid", String.valueOf(friend.id), "pid", String.valueOf(postId), "rid", "1"), "fritz responded to your post");
        // A response to another post comes in before the first notification is tapped; the first still opens its own post.
        long otherId = TimelineRoutes.keep(SylelinServer.start(), account, Map.of("content", "Coffee time")).getLong("sylelin_id");
        // Only the title is matched here, so deliver still fails unless a notification titled for
        // greta appears; its intent is not used.
        deliver(Map.of("event", "mySylelinResponded", "title_loc_key", "push_responded_title",
                "title_loc_args", "[\"greta\"]", "body_loc_key", "push_responded_body", "body_loc_args", "[\"Sure\"]",
                "uid", String.valueOf(friend.id), "pid", String.valueOf(otherId), "rid", "2"), "greta responded to your post");
        // The first intent is used only after the second message came in, so this checks that its
        // extras still point at the Tea time post.
        ResponseActivity responses = Robolectric.buildActivity(ResponseActivity.class, open).setup().get();
        DeviceSteps.await(() -> DeviceSteps.shows(responses.getWindow().getDecorView(), "Tea time"));

        open = deliver(Map.of("event", "friendRequest", "title_loc_key", "push_friend_request_title",
                "body_loc_key", "push_friend_request_body", "body_loc_args", "[\"fritz\"]", "uid", String.valueOf(friend.id)),
                "Friend request");
        assertEquals(PlurkerTimelineActivity.class.getName(), open.getComponent().getClassName());
        PlurkerTimelineActivity profile = Robolectric.buildActivity(PlurkerTimelineActivity.class, open).setup().get();
        DeviceSteps.await(() -> DeviceSteps.shows(profile.getWindow().getDecorView(), "fritz"));

        // A kind of message that this version has no text for shows nothing, and the service goes on.
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // The count is taken before the unknown event, so the equal count below shows that it
        // added nothing and that the call returned.
        int shown = shadowOf(manager).getAllNotifications().size();
        // Built directly rather than through deliver, because deliver would fail when no
        // notification matches.
        Robolectric.buildService(FcmIntentService.class, new Intent(app, FcmIntentService.class).putExtra("event", "newKind")
                .putExtra("title_loc_key", "push_new_kind_title").putExtra("body_loc_key", "push_new_kind_body")).create().startCommand(0, 1);
        assertEquals(shown, shadowOf(manager).getAllNotifications().size());
    }

    /** Hands the message to the push service; returns what its new notification, titled title, opens. */
    private static Intent deliver(Map<String, String> data, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Intent message = new Intent(app, FcmIntentService.class);
        data.forEach(message::putExtra);
        Robolectric.buildService(FcmIntentService.class, message).create().startCommand(0, 1);
        // Every notification shown so far is searched and the first title match wins, so each
        // title in this test must differ.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                // The saved intent is the one the PendingIntent was made from, which is what a tap
                // would start.
                return shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        throw new AssertionError("no notification " + title);
    }
}
