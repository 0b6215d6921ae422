/*
 * Stores an anonymous post by one member and a response from each of two members. It signs in the
 * non-author and opens the post's responses from AnonymousSylelinTimelineActivity through
 * ResponseScreens.open. Once the author's response row is found, the screen's shown text from
 * JobHost.shownText must not contain the author's nickname.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.shownText;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ResponsesRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member opens the responses of an anonymous post from the anonymous timeline: neither the post
 * nor its author's responses name the author.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousResponsesJobTest {
    /**
     * Shares the test server, app and account helpers across the steps of this test.
     */
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void authorStaysHidden() throws Exception {
        SylelinServer.Account me = screens.member("amy"), author = screens.member("secret_sam");
        // publish_to_anonymous "1" makes the post anonymous; the qualifier is stored along with
        // the content.
        JSONObject post = TimelineRoutes.keep(screens.server, author,
                Map.of("content", "Guess who", "qualifier", "whispers", "publish_to_anonymous", "1"));
        ResponsesRoutes.keep(screens.server, me, post, "Is it you, Sam?", null);
        ResponsesRoutes.keep(screens.server, author, post, "Not telling", null);
        // The sign-in happens after the post and responses are kept, so the screens load with all
        // of them already stored.
        screens.start(me);

        // As the search page's shortcut (ActionClickListener kind 9) opens the anonymous timeline.
        AnonymousSylelinTimelineActivity anonymous = Robolectric.buildActivity(AnonymousSylelinTimelineActivity.class,
                new Intent().setClass(screens.app, AnonymousSylelinTimelineActivity.class)).setup().get();
        ResponseActivity screen = screens.open(anonymous.getWindow().getDecorView(), "Guess who");
        // Finding the author's row first ensures the responses are on screen before any text is
        // read.
        ResponseScreens.response(screen, "Not telling");
        String shown = shownText(screen.getWindow().getDecorView());
        // The shown text is used as the failure message, so a failing run prints what was on
        // screen.
        assertFalse(shown, shown.contains("secret_sam"));
    }
}
