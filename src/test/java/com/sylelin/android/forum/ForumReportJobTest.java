/*
 * Files two reports against forum rules from the article page: one on the article under the rule
 * No spam, then one on its first response under Be kind. Each report is read back from the forum's
 * server list to check what it targets, who filed it and which rule it cites.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumArticles.tapInWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** A member reports an article, then a response to it, for breaking one of the forum's rules. */
@RunWith(RobolectricTestRunner.class)
public class ForumReportJobTest {
    @Test
    public void reportsAnArticle() throws Exception {
        ForumArticles forum = new ForumArticles();
        // Two rules are seeded, so the chosen one must match the tapped title rather than being
        // the forum's only rule.
        ForumRoutes.Rule rule = ForumRoutes.addRule(forum.server, forum.forum, "No spam", "Keep it on dogs");
        ForumRoutes.Rule kind = ForumRoutes.addRule(forum.server, forum.forum, "Be kind", "No insults");
        Activity screen = forum.openArticle("Dogs dig holes");

        screen.findViewById(R.id.forum_sylelin_article).findViewById(R.id.article_cell_menu).performClick();
        inWindows(screen, R.id.action_sheet_report).performClick();
        tapInWindows(screen, "No spam");
        // Pressed once a rule is chosen; the report count rising to 1 confirms it was sent.
        inWindows(screen, R.id.cardButton).performClick();
        waitFor(() -> forum.forum.reports.size() == 1);
        ForumRoutes.Report report = forum.forum.reports.get(0);
        assertEquals(forum.article, report.article);
        // A report on the article itself carries no response.
        assertEquals(null, report.response);
        assertEquals(forum.me, report.reporter);
        assertEquals(rule, report.rule);

        // Then one of its responses, from the response's options.
        RecyclerView responses = screen.findViewById(R.id.forum_sylelin_responses);
        waitFor(() -> shows(responses, "Mine digs daily"));
        responses.getChildAt(0).findViewById(R.id.forum_response_menu).performClick();
        inWindows(screen, R.id.sylelin_sheet_error).performClick();
        tapInWindows(screen, "Be kind");
        inWindows(screen, R.id.cardButton).performClick();
        // Reports accumulate in order, so the response's report is the second entry.
        waitFor(() -> forum.forum.reports.size() == 2);
        assertEquals(forum.article.responses.get(0), forum.forum.reports.get(1).response);
        assertEquals(kind, forum.forum.reports.get(1).rule);
    }
}
