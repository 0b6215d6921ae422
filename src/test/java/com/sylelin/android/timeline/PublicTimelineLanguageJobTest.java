/*
 * Checks that the anonymous timeline follows the language picked in its language sheet. One
 * account keeps a post in English and a post in Japanese, both published to the anonymous
 * timeline. The test opens the timeline and sees the English post, then picks Japanese in the
 * sheet. After that, the Japanese post must show and the English one must be gone.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.sheets.PublicTimelineLanguageSheet;
import server.SylelinServer;
import server.TimelineRoutes;

/** The public (anonymous) timeline shows the posts of the language picked in its language sheet. */
@RunWith(RobolectricTestRunner.class)
public class PublicTimelineLanguageJobTest {
    @Test
    public void pickedLanguageChoosesThePosts() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "lena", "Lena");
        SylelinServer.Account ana = JobHost.account(server, "ana", "Ana");
        // Each pair is a language code and a text; publish_to_anonymous puts both posts on the
        // anonymous timeline.
        for (String[] post : new String[][] {{"en", "Good morning"}, {"ja", "おはようございます"}}) {
            TimelineRoutes.keep(server, ana, Map.of("content", post[1], "lang", post[0], "qualifier", "whispers",
                    "publish_to_anonymous", "1"));
        }
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);

        AnonymousSylelinTimelineActivity timeline = Robolectric.buildActivity(AnonymousSylelinTimelineActivity.class,
                new Intent().setClass(app, AnonymousSylelinTimelineActivity.class)).setup().get();
        // Before any language is picked, the timeline shows the English post.
        waitFor(() -> shownText(timeline.getWindow().getDecorView()).contains("Good morning"));

        // The top bar's language button opens the sheet; picking Japanese loads the timeline anew.
        timeline.findViewById(R.id.header_action_icon).performClick();
        // The sheet is added asynchronously and gets its view later, so the wait covers both the
        // fragment and its view.
        waitFor(() -> sheet(timeline) != null && sheet(timeline).getView() != null);
        // The view with this resource id inside the sheet is the one tapped to pick Japanese.
        sheet(timeline).getView().findViewById(2131296829).performClick();
        waitFor(() -> shownText(timeline.getWindow().getDecorView()).contains("おはようございます"));
        String shown = shownText(timeline.getWindow().getDecorView());
        // The check runs after the Japanese post has shown, so the new load has replaced the old
        // list.
        assertFalse(shown, shown.contains("Good morning"));
    }

    /**
     * Returns the activity's first PublicTimelineLanguageSheet fragment, or null while none has
     * been added; it is looked up again on each call because the fragment list changes.
     */
    private static Fragment sheet(AnonymousSylelinTimelineActivity timeline) {
        for (Fragment fragment : timeline.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PublicTimelineLanguageSheet) {
                return fragment;
            }
        }
        return null;
    }
}
