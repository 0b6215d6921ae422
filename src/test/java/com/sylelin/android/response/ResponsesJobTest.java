/*
 * Sends one response without going through the launcher. It starts the test server, builds an
 * account by hand, logs it in with AccountManagerController, keeps a post, and opens
 * ResponseActivity with the same intent the timeline uses. After typing and tapping done it
 * asserts that the server keeps exactly one response with the member's id and raw text, then waits
 * for that text in the list. A private waitFor and shows take the place of shared helpers; this
 * shows doesn't check visibility.
 */
package com.sylelin.android.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.report.ErrorReporter;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ResponsesRoutes;
import server.TimelineRoutes;
import server.SylelinServer;

/** A logged-in member opens a post's responses from the timeline, writes a response and sends it. */
@RunWith(RobolectricTestRunner.class)
public class ResponsesJobTest {
    @Test
    public void responseIsKeptAndShown() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        SylelinServer.Account me = new SylelinServer.Account();
        me.id = server.nextId();
        me.nickName = "mei";
        me.displayName = "Mei";
        me.tokenKey = "mei-token";
        me.tokenSecret = "mei-secret";
        server.accounts.add(me);
        // The profile JSON given at login carries the same id and names as the server account,
        // with email_confirmed set to true.
        AccountManagerController.newInstance(app).loginAccount(me.tokenKey, me.tokenSecret, new JSONObject()
                .put("id", me.id).put("nick_name", me.nickName).put("display_name", me.displayName)
                .put("email_confirmed", true).toString());
        long postId = TimelineRoutes.keep(server, me, Map.of("content", "Tea time")).getLong("sylelin_id");

        // As the timeline opens a post's responses (TimelineFragment).
        ResponseActivity screen = Robolectric.buildActivity(ResponseActivity.class,
                ErrorReporter.responseIntent(app, postId).putExtra("isFromTimeline", true)).setup().get();
        // A set sylelinInfo together with loadRequestId back at 0 is taken as the load having
        // finished.
        waitFor(() -> screen.sylelinInfo != null && screen.loadRequestId == 0);

        screen.responseEditorLayoutController.getEditText().setText("Me too");
        screen.findViewById(R.id.doneActionView).performClick();
        // getOrDefault keeps the poll from reading null before the post has any response list.
        waitFor(() -> !ResponsesRoutes.responses.getOrDefault(postId, List.of()).isEmpty());
        List<JSONObject> kept = ResponsesRoutes.responses.get(postId);
        // Requiring exactly one also catches the response being sent twice.
        assertEquals(1, kept.size());
        assertEquals(me.id, kept.get(0).getLong("user_id"));
        assertEquals("Me too", kept.get(0).getString("content_raw"));

        waitFor(() -> shows(screen.findViewById(R.id.recyclerView), "Me too"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls at most 200 times, idling the main looper and sleeping 50 ms each time, so about 10
     * seconds in all; a last idle and check then asserts, so a timeout fails the test instead of
     * returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
