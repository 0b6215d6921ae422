/*
 * Checks that a member can report a friend's post through its action sheet. The member picks a
 * reason, goes back from the details, picks another reason, writes what happened and sends. The
 * test then checks the report the server stored: the post's id, the last reason picked and the
 * text.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sylelin.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A member reports a post from its action sheet: a reason, then what happened. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void reportPost() throws Exception {
        SylelinServer.Account me = screens.account("report_me"), ann = screens.account("report_ann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(ann, "Buy cheap pills");
        screens.start(me);

        // The cell is found by part of its text.
        screens.cell("cheap pills").findViewById(R.id.sylelin_more_button).performClick();
        TimelineScreens.sheet(screens.main, R.id.action_sheet_report).performClick();
        TimelineScreens.sheet(screens.main, R.id.report_reason_privacy).performClick();
        // Back to the reasons: leaving the details scene focuses its text and shows the keyboard
        // (TaskRunnable kind 25).
        TimelineScreens.sheet(screens.main, R.id.response_empty_layout).performClick();
        TimelineScreens.window(screens.main);
        // Going back from the details must leave the soft keyboard showing.
        assertTrue(shadowOf((InputMethodManager) screens.app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // The spam reason picked after going back replaces the privacy one, so the report must
        // carry spam.
        TimelineScreens.sheet(screens.main, R.id.report_reason_spam).performClick();
        ((EditText) TimelineScreens.sheet(screens.main, R.id.report_reason_input)).setText("The same ad every hour");
        // This button sends the report from the details scene.
        TimelineScreens.sheet(screens.main, R.id.send_gift_next_button).performClick();

        waitFor(() -> !TimelineRoutes.reports.isEmpty());
        JSONObject report = TimelineRoutes.reports.get(0);
        assertEquals(id, report.getLong("sylelin_id"));
        assertEquals("spam", report.getString("category"));
        // The stored report holds the post id, the reason's category and the typed text.
        assertEquals("The same ad every hour", report.getString("reason"));
    }
}
