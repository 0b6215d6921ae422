/*
 * Checks that a friends-only profile stays closed to a stranger. Bo is set to friends only and
 * keeps one post. The viewer signs in and opens Bo's timeline by id. Once the view model holds
 * Bo's profile, it says only_friends with no read permission. When the name shows and the first
 * page is added, that page has no items and the post's text is nowhere on screen.
 */
package com.sylelin.android.profile;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.profile.model.ProfileStatus;
import app.profile.model.UserAccount;
import app.timeline3.TimelineFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.TimelineRoutes;

/** A member keeps their profile for friends only: to a stranger who opens their timeline it reads so, without their posts. */
@RunWith(RobolectricTestRunner.class)
public class PrivateProfileJobTest {
    @Test
    public void friendsOnlyProfileReadsSoToAStranger() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The two accounts are not befriended, so the viewer is a stranger to Bo.
        SylelinServer.Account me = JobHost.account(server, "viewer", "Viewer"), bo = JobHost.account(server, "bochen", "Bo Chen");
        // As the privacy settings' profile switch keeps it (/APP/Users/update).
        bo.settings.put("privacy", "only_friends");
        // Bo's post gives the timeline something that a reader with permission would see, so its
        // absence later means something.
        TimelineRoutes.keep(server, bo, Map.of("content", "Tea at five"));
        JobHost.signIn(app, me);

        // As a post's owner opens it (ResponseActivityClickListener).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        // The timeline is opened for Bo's id, as the comment above says a post's owner opens it.
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        // plurkerInfo is set before its profile, so both have to be non-null before the profile is
        // read.
        waitFor(() -> timeline.getViewModel().plurkerInfo.getValue() != null
                && ((UserAccount) timeline.getViewModel().plurkerInfo.getValue()).profile != null);
        ProfileStatus profile = ((UserAccount) timeline.getViewModel().plurkerInfo.getValue()).profile;
        assertEquals("only_friends", profile.privacy);
        // Without read permission the timeline is expected to show no posts, which the checks
        // below confirm.
        assertFalse(profile.hasReadPermission);

        TimelineFragment page = timeline.getTimelinePresenter().getPagers()[0];
        // Waiting for the name and the added page makes sure the screen has loaded, so an empty
        // list is not just a page that has not loaded yet.
        waitFor(() -> shownText(timeline.getWindow().getDecorView()).contains("Bo Chen") && page.isAdded());
        assertTrue(page.getTimelineAdapter().getCurrentList().isEmpty());
        assertFalse(shownText(timeline.getWindow().getDecorView()).contains("Tea at five"));
    }
}
