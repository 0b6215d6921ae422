/*
 * Toggles a like on an article and opens its liker list. The test seeds the article's Favorite
 * reaction with the author, so the count starts at 1. It likes the article to reach 2, checks both
 * names in the list, then unlikes back to 1.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumArticles.showsLaidOut;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** A member likes an article, sees who liked it, and takes the like back, on the article's page. */
@RunWith(RobolectricTestRunner.class)
public class ForumReactionJobTest {
    @Test
    public void likesAnArticleSeesWhoLikedItAndTakesItBack() throws Exception {
        ForumArticles forum = new ForumArticles();
        // A mutable list placed in the article's reactions, so the test can read who is in it
        // after each tap.
        List<ForumRoutes.Member> likes = new ArrayList<>(List.of(forum.author));
        forum.article.reactions.put("Favorite", likes);
        Activity screen = forum.openArticle("Dogs dig holes");
        View article = screen.findViewById(R.id.forum_sylelin_article);
        waitFor(() -> shows(article.findViewById(R.id.article_cell_like_count), "1"));

        article.findViewById(R.id.article_cell_like_layout).performClick();
        waitFor(() -> likes.contains(forum.me) && shows(article.findViewById(R.id.article_cell_like_count), "2"));

        // Who liked it: the list that its count opens.
        screen.findViewById(R.id.forum_sylelin_likes).performClick();
        // The list is found among the app's windows rather than the activity's own views, so
        // inWindows is used.
        View likers = inWindows(screen, R.id.like_users_list);
        waitFor(() -> showsLaidOut(likers, "author") && showsLaidOut(likers, "reader"));

        article.findViewById(R.id.article_cell_like_layout).performClick();
        waitFor(() -> !likes.contains(forum.me) && shows(article.findViewById(R.id.article_cell_like_count), "1"));
        // Unliking removes only the member, leaving the author as the sole liker.
        assertEquals(List.of(forum.author), likes);
    }
}
