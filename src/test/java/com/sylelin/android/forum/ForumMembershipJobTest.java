/*
 * Walks a member through a forum home's header: the bell sets the notification level and the join
 * button leaves the forum. Each step is checked both in the fixture's server state and on screen.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.tapInWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a forum's home a member turns its notifications on, then leaves the forum. */
@RunWith(RobolectricTestRunner.class)
public class ForumMembershipJobTest {
    @Test
    public void setsNotificationsAndLeaves() throws Exception {
        ForumArticles forum = new ForumArticles();
        // The fixture starts the member at level 1, so reaching 2 below shows the menu choice
        // reached the server.
        assertEquals(1, forum.me.notificationLevel);
        Activity screen = forum.openForum();

        // The bell is fetched only once it is shown, so the click lands on a visible view.
        View bell = waitFor(() -> screen.findViewById(R.id.forum_home_notification).isShown()
                ? screen.findViewById(R.id.forum_home_notification) : null);
        bell.performClick();
        tapInWindows(screen, screen.getString(R.string.forum_notifications_on));
        waitFor(() -> forum.me.notificationLevel == 2);

        View join = screen.findViewById(R.id.forum_home_join);
        waitFor(() -> shows(join, screen.getString(R.string.forum_joined)));
        join.performClick();
        tapInWindows(screen, screen.getString(R.string.forum_leave));
        confirm();
        // Leaving must remove the member on the server, reset the button label and hide the same
        // bell kept from above.
        waitFor(() -> !forum.forum.members.contains(forum.me) && shows(join, screen.getString(R.string.join_forum))
                && !bell.isShown());
    }
}
