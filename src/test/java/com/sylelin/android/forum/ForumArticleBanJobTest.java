/*
 * Bans an article's author from the article's options sheet, then lifts the ban, with the
 * signed-in member made owner. The test opens the article, taps its cell menu, picks the ban row
 * in the sheet's window and confirms the dialog. It then waits for the author's server-side role
 * to become BANNED. Reopening the menu must show the unban label on the same row id, and
 * confirming that removes the author from the forum's members.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forum's owner bans the author of an article from its options, then lifts the ban there. */
@RunWith(RobolectricTestRunner.class)
public class ForumArticleBanJobTest {
    @Test
    public void bansAndUnbansTheAuthorOfAnArticle() throws Exception {
        ForumArticles forum = new ForumArticles();
        forum.me.role = "OWNER";
        Activity screen = forum.openArticle("Dogs dig holes");

        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        inWindows(screen, R.id.forum_sheet_ban).performClick();
        confirm();
        waitFor(() -> "BANNED".equals(forum.author.role));

        // The article's options now offer to lift the ban.
        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        // The window is searched again on each poll, because the same row id must now carry the
        // unban label before it is tapped.
        View unban = waitFor(() -> shows(inWindows(screen, R.id.forum_sheet_ban), screen.getString(R.string.forum_unban_member))
                ? inWindows(screen, R.id.forum_sheet_ban) : null);
        unban.performClick();
        confirm();
        waitFor(() -> !forum.forum.members.contains(forum.author));
        // The unban leaves the author's article in place, so the forum still holds exactly one
        // article.
        assertEquals(1, forum.forum.articles.size());
    }
}
