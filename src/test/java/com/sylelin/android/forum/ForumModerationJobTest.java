/*
 * Checks an admin's removal rights on another member's content. The fixture's member is made an
 * admin and deletes the author's response through its options sheet, then the article itself
 * through the article menu, each after a confirmation dialog.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forum's admin removes another member's response, then their article, from the article's page. */
@RunWith(RobolectricTestRunner.class)
public class ForumModerationJobTest {
    @Test
    public void removesAMembersResponseAndArticle() throws Exception {
        ForumArticles forum = new ForumArticles();
        // Set before the page opens, so the page is loaded for an admin.
        forum.me.role = "ADMIN";
        Activity screen = forum.openArticle("Dogs dig holes");
        RecyclerView responses = screen.findViewById(R.id.forum_sylelin_responses);
        waitFor(() -> shows(responses, "Mine digs daily"));

        responses.getChildAt(0).findViewById(R.id.forum_response_menu).performClick();
        inWindows(screen, R.id.sylelin_sheet_empty).performClick();
        confirm();
        // A removed response keeps its place on the server, marked with who deleted it, but the
        // page stops showing its text.
        waitFor(() -> forum.article.responses.get(0).deleter == forum.me
                && !shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine digs daily"));

        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        inWindows(screen, R.id.forum_sheet_delete).performClick();
        confirm();
        waitFor(() -> forum.forum.articles.isEmpty() && screen.findViewById(R.id.forum_sylelin_article) == null);
        // Deleting the article leaves its response list untouched, so the response removed above
        // is still its only one.
        assertEquals(1, forum.article.responses.size());
    }
}
