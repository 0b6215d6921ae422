/*
 * Checks that ignoring a member keeps their articles off the forum's home. A second member posts
 * another article, so the reopened home still has something to show. From the first article's menu
 * the test taps the sheet's ignore row and then an avatar in the newest window. It waits for the
 * server's shadow block map to link the reader to the author. Reopening the forum must then show
 * the other article and not the author's.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BlocksRoutes;
import server.ForumRoutes;

/** A member ignores another from an article's options on the forum's home: their articles stay away when the forum is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ForumIgnoreJobTest {
    @Test
    public void ignoredMemberReadsAsIgnored() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.addArticle(forum.server, forum.forum, ForumRoutes.join(forum.server, forum.forum, forum.account("other")),
                "Dogs swim well", false);
        Activity home = forum.openForum();
        View cell = waitFor(() -> cell(home, "Dogs dig holes"));

        cell.findViewById(R.id.article_cell_menu).performClick();
        inWindows(home, R.id.forum_sheet_ignore).performClick();
        // inWindows searches from the last added window, so this reaches the avatar shown after
        // the ignore tap.
        inWindows(home, R.id.avatar).performClick();
        // getOrDefault with an empty map keeps the probe false, rather than throwing, until the
        // reader has any entry.
        waitFor(() -> BlocksRoutes.shadowBlocks.getOrDefault(forum.reader.id, Map.of()).containsValue(forum.author.account.id));

        Activity again = forum.openForum();
        // Waiting for the other article first proves the list has loaded, so the missing author's
        // cell is not just a list still filling.
        waitFor(() -> cell(again, "Dogs swim well"));
        assertNull(cell(again, "Dogs dig holes"));
    }

    /** The cell of the forum's home list that shows text, or null. */
    private static View cell(Activity home, String text) {
        // A missing list or no matching child gives null, which lets this serve directly as a
        // waitFor probe.
        RecyclerView articles = home.findViewById(R.id.forum_home_articles);
        for (int i = 0; articles != null && i < articles.getChildCount(); i++) {
            if (shows(articles.getChildAt(i), text)) {
                return articles.getChildAt(i);
            }
        }
        return null;
    }
}
