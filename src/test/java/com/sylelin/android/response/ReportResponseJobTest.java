/*
 * Reports another member's response through its cell's action menu and checks the record the
 * server kept: the response id, category "spam", the typed reason and the reporter's id. The row
 * is found and scrolled into view by ResponseScreens.response. The clicks then go in the menu's
 * order: the row, its detach button, the error entry, then in the report view a reason and submit.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.response.cell.ResponseCellViewHolder;
import app.sheet.ReportSylelinView;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ResponsesRoutes;
import server.SylelinServer;

/** A member reports another member's response from its action sheet: a reason and what happened. */
@RunWith(RobolectricTestRunner.class)
public class ReportResponseJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void responseIsReported() throws Exception {
        SylelinServer.Account me = screens.member("rita"), ann = screens.member("rann");
        JSONObject post = screens.post(me, "Garden photos");
        JSONObject response = ResponsesRoutes.keep(screens.server, ann, post, "Cheap pills here", null);
        screens.start(me);
        ResponseActivity screen = screens.open("Garden photos");

        View row = ResponseScreens.response(screen, "Cheap pills here");
        row.performClick();
        row.findViewById(R.id.detatch_button).performClick();
        // The holder is looked up from the row view because the action menu is reached through the
        // holder.
        ResponseCellViewHolder holder = (ResponseCellViewHolder) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildViewHolder(row);
        holder.getActionMenu().errorContainer.performClick();
        // getValue yields the report view, cast to ReportSylelinView to reach its input field and
        // submit button.
        ReportSylelinView report = (ReportSylelinView) holder.getActionMenu().reportView.getValue();
        report.getContentView().findViewById(R.id.report_reason_spam).performClick();
        report.inputField.setText("Selling pills in every post");
        report.submitButton.performClick();

        // The report reaches the server after the UI returns, so the test waits; get(0) then takes
        // the first report kept.
        waitFor(() -> !ResponsesRoutes.reports.isEmpty());
        JSONObject kept = ResponsesRoutes.reports.get(0);
        assertEquals(response.getLong("id"), kept.getLong("response_id"));
        assertEquals("spam", kept.getString("category"));
        assertEquals("Selling pills in every post", kept.getString("reason"));
        assertEquals(me.id, kept.getLong("reporter"));
    }
}
