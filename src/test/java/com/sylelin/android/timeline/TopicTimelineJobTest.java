/*
 * Taps a topic link inside the member's own post on the main timeline and checks the topic screen
 * it opens. Three posts are kept first: two tag #cats and one tags #dogs. The link's TextView is
 * found by its URL, and the ClickableSpan covering the URL's first character is fired directly.
 * This records an intent, from which the topic activity is built. Its shown text must hold the
 * topic header with a count of 2 and both #cats posts, and must not hold the #dogs post.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.SylelinServer;
import server.TimelineRoutes;

/** A topic link in a post opens the topic's timeline: its header and the posts that tag it. */
@RunWith(RobolectricTestRunner.class)
// Tall enough for the topic's header and both of its posts.
@Config(qualifiers = "h1000dp")
public class TopicTimelineJobTest {
    /**
     * Found by link, and its index locates the span to click.
     */
    private static final String LINK = "https://www.social.example/topic/cats";

    @Test
    public void topicLinkOpensTheTopicTimeline() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "tom", "Tom");
        SylelinServer.Account ana = JobHost.account(server, "ana", "Ana");
        TimelineRoutes.keep(server, ana, Map.of("content", "A long nap #cats"));
        TimelineRoutes.keep(server, ana, Map.of("content", "A long walk #dogs"));
        // The link sits in the member's own post, so it is listed on their main timeline after
        // sign-in.
        TimelineRoutes.keep(server, me, Map.of("content", "More #cats at " + LINK));
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        // The member taps the link in their post on the main timeline.
        waitFor(() -> link(main.getWindow().getDecorView()) != null);
        TextView post = link(main.getWindow().getDecorView());
        // getSpans over [at, at + 1) returns the spans covering the URL's first character; [0]
        // throws if the link text has no ClickableSpan.
        int at = post.getText().toString().indexOf(LINK);
        ((Spanned) post.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(post);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicSylelinTimelineActivity.class.getName(), next.getComponent().getClassName());

        TopicSylelinTimelineActivity topic = Robolectric.buildActivity(TopicSylelinTimelineActivity.class, next).setup().get();
        // Waits for Ana's #cats post, as the list loads after the activity is set up.
        waitFor(() -> shownText(topic.getWindow().getDecorView()).contains("A long nap #cats"));
        String shown = shownText(topic.getWindow().getDecorView());
        // The header line and a count of 2 match the two #cats posts kept above; the member's own
        // #cats post must be listed as well.
        assertTrue(shown, shown.contains("#cats\n2 plurks\n") && shown.contains("More #cats at"));
        // The #dogs post must be filtered out of this topic.
        assertFalse(shown, shown.contains("A long walk"));
    }

    /** The shown text view of the post with the link. */
    private static TextView link(View view) {
        // Depth first; returns the first shown TextView whose text contains the link, or null
        // until one is laid out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(LINK)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = link(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
