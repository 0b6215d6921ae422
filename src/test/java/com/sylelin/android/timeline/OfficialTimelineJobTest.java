/*
 * Checks that the official timeline shows posts by accounts flagged as official and no one else's.
 * Two accounts each keep a post on the test server: one flagged official and the signed-in member.
 * The activity is opened as its shortcut would open it. The test reads all text shown in the
 * window only after the first load has finished.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.sylelin.android.JobHost;
import com.sylelin.android.kotlin.official_timeline.view.OfficialTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.timeline3.TimelineFragment;

import server.SylelinServer;
import server.TimelineRoutes;

/** The official timeline shows the public posts of the service's accounts, and no one else's. */
@RunWith(RobolectricTestRunner.class)
public class OfficialTimelineJobTest {
    @Test
    public void officialPostsShow() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "olga", "Olga");
        SylelinServer.Account news = JobHost.account(server, "news", "Sylelin News");
        // The flag is set before the post is kept, so the server treats the news post as official
        // from the start.
        news.official = true;
        TimelineRoutes.keep(server, news, Map.of("content", "New emoticons are out"));
        TimelineRoutes.keep(server, me, Map.of("content", "Just my own news"));
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);

        // As the search page's shortcut (ActionClickListener kind 9) opens the official timeline.
        OfficialTimelineActivity official = Robolectric.buildActivity(OfficialTimelineActivity.class,
                new Intent(app, OfficialTimelineActivity.class)).setup().get();
        // The timeline is taken to be the activity's first fragment, so the loading check below
        // can read its binding.
        TimelineFragment timeline = (TimelineFragment) official.getSupportFragmentManager().getFragments().get(0);
        // The page shows, and its loading view is gone once it has loaded.
        waitFor(() -> shownText(official.getWindow().getDecorView()).contains("New emoticons are out")
                && !timeline.getBinding().loadingView.isShown());
        // This absence check runs only after the loading view is gone, so it cannot pass merely
        // because the page has not loaded yet.
        String shown = shownText(official.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Just my own news"));
    }
}
