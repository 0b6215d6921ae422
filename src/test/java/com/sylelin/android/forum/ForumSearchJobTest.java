/*
 * Searches a forum's articles and then its members. The test adds a second article so each article
 * query has one match and one non-match, and runs two queries in a row on the same search view. It
 * then goes back to the home and runs a member search from the member list.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** A member searches the forum's articles (search button, twice) and its members (the member list's search bar). */
@RunWith(RobolectricTestRunner.class)
public class ForumSearchJobTest {
    @Test
    public void searchesArticlesAndMembers() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.addArticle(forum.server, forum.forum, forum.author, "Cats nap", false);
        Activity screen = forum.openForum();
        waitFor(() -> shows(screen.findViewById(R.id.forum_home_articles), "Cats nap"));

        screen.findViewById(R.id.forum_home_search).performClick();
        // The search view exists only after the button is tapped, so it is fetched through
        // waitFor.
        SearchView articles = waitFor(() -> screen.findViewById(R.id.search_view));
        articles.setQuery("dig", true);
        waitFor(() -> {
            View results = screen.findViewById(R.id.refreshLayout);
            return results != null && results.isShown() && shows(results, "Dogs dig holes") && !shows(results, "Cats nap");
        });
        // A second query shows only its own results.
        articles.setQuery("nap", true);
        // The old match must be gone, so a second query replaces the results instead of adding to
        // them.
        waitFor(() -> shows(screen.findViewById(R.id.refreshLayout), "Cats nap") && !shows(screen.findViewById(R.id.refreshLayout), "Dogs dig holes"));

        // Back to the forum, its member list.
        screen.findViewById(R.id.search_back).performClick();
        // After going back, the count is tapped only once it is shown again.
        View count = waitFor(() -> screen.findViewById(R.id.forum_home_member_count).isShown()
                ? screen.findViewById(R.id.forum_home_member_count) : null);
        count.performClick();
        View list = waitFor(() -> {
            View members = screen.findViewById(R.id.member_list_recycler);
            return members != null && shows(members, "author") ? members : null;
        });
        SearchView members = list.findViewById(R.id.member_list_search);
        members.setQuery("auth", true);
        // Only author matches auth, so reader must drop out.
        waitFor(() -> shows(list, "author") && !shows(list, "reader"));
    }
}
