/*
 * Signs in one member, opens another member's timeline and files a report through the share menu,
 * the action sheet's report row and the report sheet. It then checks the single entry in
 * BlocksRoutes.reports. Accounts, sign-in and waiting come from JobHost helpers, and each step
 * waits on the view that the previous click brought up.
 */
package com.sylelin.android.profile;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BlocksRoutes;
import server.SylelinServer;

/** A member reported from their timeline's menu: a reason, then what happened. */
@RunWith(RobolectricTestRunner.class)
public class ReportMemberJobTest {
    @Test
    public void reportFromTheMenu() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = JobHost.account(server, "mei", "Mei"), bo = JobHost.account(server, "bochen", "Bo Chen");
        JobHost.signIn(app, me);

        // As a post's owner opens it (ResponseActivityClickListener).
        Intent intent = new Intent(app, PlurkerTimelineActivity.class).putExtra("PLURKER_ID", bo.id);
        PlurkerTimelineActivity timeline = Robolectric.buildActivity(PlurkerTimelineActivity.class, intent).setup().get();
        // The menu view is looked up once and waited on, because it is shown only after the screen
        // has loaded.
        View menu = timeline.findViewById(R.id.share_menu_text);
        waitFor(menu::isShown);
        // The click fills itemsSlideUpWindow; the next step finds the report label in it and
        // clicks that label's parent row.
        menu.performClick();
        ((View) JobHost.find(timeline.itemsSlideUpWindow.getRoot(), app.getString(R.string.action_sheet_report)).getParent()).performClick();
        // The sheet's content view is taken before it is visible; its ids are looked up again on
        // each later step.
        ViewGroup sheet = timeline.reportAbuseMenuWindow.getContentView();
        waitFor(() -> timeline.reportAbuseMenuWindow.isVisible());
        sheet.findViewById(R.id.report_reason_spam).performClick();
        // The input field is looked up until it exists, since it appears only after a reason has
        // been picked.
        waitFor(() -> sheet.findViewById(R.id.report_reason_input) != null);
        ((EditText) sheet.findViewById(R.id.report_reason_input)).setText("Sends the same ad to everyone");
        // The field's text enables the submit button (MultiTextWatcher kind 13).
        assertTrue(sheet.findViewById(R.id.send_gift_next_button).isEnabled());
        sheet.findViewById(R.id.send_gift_next_button).performClick();

        // Reports reach the server off the main thread, so the test waits for the first entry
        // before reading it.
        waitFor(() -> !BlocksRoutes.reports.isEmpty());
        // Each report is four strings in order: reporter id, reported id, reason key and the typed
        // text. The ids are compared through String.valueOf.
        assertEquals(List.of(String.valueOf(me.id), String.valueOf(bo.id), "spam", "Sends the same ad to everyone"),
                BlocksRoutes.reports.get(0));
    }

}
