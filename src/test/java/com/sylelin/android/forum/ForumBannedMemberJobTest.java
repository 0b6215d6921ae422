package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A member banned from a forum is no member there: a new article asks them to join, and the
 * server refuses the join, which the app tells them.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBannedMemberJobTest {
    @Test
    public void bannedMemberCannotJoinToPost() throws Exception {
        ForumArticles forum = new ForumArticles();
        forum.me.role = "BANNED";
        Activity screen = forum.openForum();
        View join = waitFor(() -> screen.findViewById(R.id.forum_home_join).hasOnClickListeners()
                && shows(screen.findViewById(R.id.forum_home_join), screen.getString(R.string.join_forum))
                ? screen.findViewById(R.id.forum_home_join) : null);

        screen.findViewById(R.id.forum_home_new_article).performClick();
        join.performClick();
        waitFor(() -> screen.getString(R.string.oops).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, screen.findViewById(R.id.editor_text));
        assertEquals("BANNED", forum.me.role);
    }
}
