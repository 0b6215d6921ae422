/*
 * A topic's card is opened from the search tab: ana keeps a #dogs and a #cats post and the
 * signed-in member a second #cats post, so cats is tagged twice and dogs once. The search tab's
 * list is scrolled to its end until both topic cards are laid out; #cats must sit directly above
 * #dogs and its image must load. Clicking the card starts the topic timeline, which is built from
 * the recorded intent and must show the #cats post and not the #dogs one. The topic helper finds a
 * card among the list's attached rows by its title.
 */
package com.sylelin.android.search;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.TimelineRoutes;

/**
 * The search tab's topics (those that kept posts tag, the most tagged first, each with its image):
 * a topic's card opens the topic's timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTopicsJobTest {
    @Test
    public void topicCardOpensTheTopicTimeline() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = JobHost.account(server, "tess", "Tess"), ana = JobHost.account(server, "ana", "Ana");
        TimelineRoutes.keep(server, ana, Map.of("content", "A long walk #dogs"));
        TimelineRoutes.keep(server, ana, Map.of("content", "A long nap #cats"));
        // This second #cats post gives cats two tags against dogs' one.
        TimelineRoutes.keep(server, me, Map.of("content", "More #cats"));
        JobHost.signIn(app, me);

        MainActivity main = JobHost.launchMain(app);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.first_list) != null);
        RecyclerView list = main.findViewById(R.id.first_list);
        // The topics come last, under the shortcuts and the hot keywords.
        waitFor(() -> {
            // Each poll scrolls to the current last item, so the end stays in view as items
            // arrive; only attached rows can be found by topic().
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return topic(list, "#cats") >= 0 && topic(list, "#dogs") >= 0;
        });
        // The positions are child indexes among attached rows, e.g. cats at 5 and dogs at 6.
        assertEquals(topic(list, "#cats") + 1, topic(list, "#dogs"));
        View cats = list.getChildAt(topic(list, "#cats"));
        // The image may still be unset when the card first appears, so the test waits for a
        // drawable.
        waitFor(() -> ((ImageView) cats.findViewById(R.id.topic_image)).getDrawable() != null);

        cats.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicSylelinTimelineActivity.class.getName(), next.getComponent().getClassName());
        TopicSylelinTimelineActivity topic = Robolectric.buildActivity(TopicSylelinTimelineActivity.class, next).setup().get();
        // Its newest post first.
        waitFor(() -> shownText(topic.getWindow().getDecorView()).contains("More #cats"));
        // "A long walk" is the #dogs post, so its absence shows the timeline keeps to the topic.
        assertFalse(shownText(topic.getWindow().getDecorView()).contains("A long walk"));
    }

    /** The position among the list's shown rows of the topic card with this title, or -1. */
    private static int topic(RecyclerView list, String title) {
        // Indexes count attached rows only, not adapter positions; rows without a topic_title,
        // such as shortcuts or keywords, fail the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.topic_title);
            if (name != null && name.isShown() && name.getText().toString().equals(title)) {
                return i;
            }
        }
        return -1;
    }
}
