/*
 * Sends coins to a response's author from its menu. The reader is given 5 coins and sends 2
 * through the shared send step in ForumCoinsJobTest. The test then checks both balances and that
 * the coins are counted on the response, not on the article.
 */
package com.sylelin.android.forum;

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

import server.ForumCoinsRoutes;
import server.ForumRoutes;
import server.PremiumRoutes;

/** A member thanks a response's author with coins, from the response's menu on the article's page. */
@RunWith(RobolectricTestRunner.class)
public class ForumResponseCoinsJobTest {
    @Test
    public void coinsGoToTheResponsesAuthor() throws Exception {
        ForumArticles forum = new ForumArticles();
        PremiumRoutes.give(forum.reader, 5);
        ForumRoutes.Response response = forum.article.responses.get(0);
        Activity screen = forum.openArticle("Dogs dig holes");
        RecyclerView responses = screen.findViewById(R.id.forum_sylelin_responses);
        waitFor(() -> shows(responses, "Mine digs daily"));
        // The response's menu, then its coins row.
        responses.getChildAt(0).findViewById(R.id.forum_response_menu).performClick();
        // This sheet row opens the coin sender for the response.
        inWindows(screen, R.id.sylelin_sheet_sylelin).performClick();

        ForumCoinsJobTest.send(forum, 2, "");
        // Balances are read back with bones; 5 minus the 2 sent leaves 3.
        assertEquals(3, PremiumRoutes.bones(forum.reader));
        assertEquals(2, PremiumRoutes.bones(forum.author.account));
        assertEquals(2, ForumCoinsRoutes.coins(response.id));
        // The article's own tally stays at 0, showing the gift went to the response.
        assertEquals(0, ForumCoinsRoutes.coins(forum.article.id));
    }
}
