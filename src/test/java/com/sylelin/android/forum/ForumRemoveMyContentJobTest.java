/*
 * Deletes all of one member's content in a forum from the home's overflow menu. The test gives the
 * member an article and a response on the author's article, then confirms the action. It checks
 * that the member's article is gone and that their response is marked as deleted by them.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.tapInWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** From a forum's menu a member deletes everything they posted there; the list no longer shows it. */
@RunWith(RobolectricTestRunner.class)
public class ForumRemoveMyContentJobTest {
    @Test
    public void deletesOwnPostsInTheForum() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.addArticle(forum.server, forum.forum, forum.me, "Cats dig too", false);
        ForumRoutes.Response response = ForumRoutes.addResponse(forum.server, forum.article, forum.me, "Mine hides bones");
        Activity screen = forum.openForum();
        waitFor(() -> shows(screen.findViewById(R.id.forum_home_articles), "Cats dig too"));

        screen.findViewById(R.id.forum_home_more).performClick();
        tapInWindows(screen, screen.getString(R.string.forum_delete_all_content));
        confirm();
        // Of the two articles only the author's should remain, and the list must drop the member's
        // title.
        waitFor(() -> forum.forum.articles.size() == 1 && !shows(screen.findViewById(R.id.forum_home_articles), "Cats dig too"));
        assertEquals(forum.article, forum.forum.articles.get(0));
        // The response stays on the server, marked with its deleter, as in the other removal
        // tests.
        assertEquals(forum.me, response.deleter);
    }
}
