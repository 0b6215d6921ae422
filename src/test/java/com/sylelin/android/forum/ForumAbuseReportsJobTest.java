/*
 * Drives the abuse-report flow against the test server. The member from ForumArticles is made
 * owner, and the forum gets a rule and a second member who reports the forum's article under that
 * rule. The test waits until the forum home shows the joined label, then opens the more menu and
 * picks the abuse reports entry. It finds the report's row and checks its article text, rule title
 * and time. Finally it sets the status to solved through the status label's sheet and waits for
 * the server-side report to read solved.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.tapInWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** From a forum's menu its owner opens the abuse reports and marks one solved. */
@RunWith(RobolectricTestRunner.class)
public class ForumAbuseReportsJobTest {
    @Test
    public void moderatorSolvesAReport() throws Exception {
        ForumArticles forum = new ForumArticles();
        // The role is set before the forum is opened, so the server reports this member as owner
        // from the first load.
        forum.me.role = "OWNER";
        ForumRoutes.Rule rule = ForumRoutes.addRule(forum.server, forum.forum, "No spam", "Keep it on dogs");
        ForumRoutes.Member reporter = ForumRoutes.join(forum.server, forum.forum, forum.account("reporter"));
        ForumRoutes.Report report = ForumRoutes.addReport(forum.server, forum.forum, forum.article, null, reporter, rule);
        // Reported at 14:30 local time, shown on the 12-hour clock.
        report.posted = new GregorianCalendar(2024, Calendar.MAY, 6, 14, 30).getTimeInMillis() / 1000;
        Activity screen = forum.openForum();

        waitFor(() -> shows(screen.findViewById(R.id.forum_home_join), screen.getString(R.string.forum_joined)));
        screen.findViewById(R.id.forum_home_more).performClick();
        tapInWindows(screen, screen.getString(R.string.forum_abuse_reports));
        // The report is expected as the list's second child (index 1). The probe returns null
        // until that row shows both the article text and the rule title, so waitFor keeps polling
        // while the list fills.
        View item = waitFor(() -> {
            RecyclerView list = screen.findViewById(R.id.abuse_report_recycler);
            return list != null && list.getChildCount() > 1 && shows(list.getChildAt(1), "Dogs dig holes")
                    && shows(list.getChildAt(1), "No spam") ? list.getChildAt(1) : null;
        });
        // posted is in epoch seconds. 14:30 local time must appear as 02:30 PM on the 12-hour
        // clock, after the date in year/month/day form.
        assertTrue(shows(item, "2024/05/06 02:30 PM"));
        item.findViewById(R.id.abuse_report_status_label).performClick();
        tapInWindows(screen, screen.getString(R.string.abuse_report_filter_solved));
        // The report object is shared with the test server, so this passes only once the status
        // tap has reached it.
        waitFor(() -> "solved".equals(report.status));
    }
}
