/*
 * Follows a link from one forum's article to another forum's article, and then to a photo. The
 * test seeds a second forum with an article whose text holds an image address. It posts a response
 * on the fixture's article that links there, follows that link and then the picture link, and
 * checks each screen that opens. Every step waits on the screen's state rather than on timing.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.clickLink;
import static com.sylelin.android.forum.ForumJobTest.open;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.photo.NewPhotoBrowser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/**
 * A link in a response opens another forum's article (the forum looked up by the article's forum
 * id), and its picture opens in the forum's photo browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumLinkJobTest {
    @Test
    public void opensALinkedArticleAndItsPicture() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.Forum cats = ForumRoutes.addForum(forum.server, "cats" + forum.server.nextId(), "Cats", "All about cats");
        ForumRoutes.Article linked = ForumRoutes.addArticle(forum.server, cats, ForumRoutes.join(forum.server, cats, forum.author.account),
                "My cat https://img.example/cat.png", false);
        // The link carries the forum's name and the article id in base 36, so an id of 100 appears
        // as 2s.
        ForumRoutes.addResponse(forum.server, forum.article, forum.author,
                "Cats too: https://www.social.example/f/" + cats.name + "/p/" + Long.toString(linked.id, 36));
        Activity screen = forum.openArticle("Dogs dig holes");
        RecyclerView responses = screen.findViewById(R.id.forum_sylelin_responses);
        // The fixture's article already has one response, so the added one is the second row; this
        // yields null until both rows are bound.
        TextView response = waitFor(() -> responses.getChildCount() == 2
                ? (TextView) responses.getChildAt(1).findViewById(R.id.forum_response_content) : null);

        clickLink(response);
        // Following the link starts a new forum activity, which is fetched here rather than reused
        // from screen.
        Activity other = open(forum.app, ForumActivity.class);
        waitFor(() -> shows(other.findViewById(R.id.forum_sylelin_article), "My cat"));
        assertTrue(shows(other.findViewById(R.id.forum_sylelin_forum), "Cats"));

        clickLink(other.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_content));
        Activity browser = open(forum.app, NewPhotoBrowser.class);
        assertEquals(List.of("https://img.example/cat.png"), ((NewPhotoBrowser) browser).photos);
        waitFor(() -> shows(browser.findViewById(R.id.page_counter), "1"));
    }
}
