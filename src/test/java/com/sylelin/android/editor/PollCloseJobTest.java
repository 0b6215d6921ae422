/*
 * paul owns a poll set up on the server with rita. On his timeline, tapping Close poll and
 * confirming the dialog must turn the stored poll's is_open off and redraw the poll as closed.
 */
package com.sylelin.android.editor;

import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylelin.android.JobHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.PollsRoutes;
import server.SylelinServer;

/** The owner of a poll closes it from the timeline. */
@RunWith(RobolectricTestRunner.class)
public class PollCloseJobTest {
    @Test
    public void ownerClosesPoll() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account paul = EditorHost.account(server, "paul"), rita = EditorHost.account(server, "rita");
        // The poll's sylelin_id is the key the server keeps it under, used below to read its
        // state.
        long id = EditorHost.poll(server, paul, rita, "Lunch at noon?").getLong("sylelin_id");
        View timeline = EditorHost.start(paul).getWindow().getDecorView();
        JobHost.waitFor(() -> EditorHost.find(timeline, "Lunch at noon?") != null);

        EditorHost.click(timeline, "Close poll");
        // Runs queued main-thread work so that the confirm dialog exists before it is fetched as
        // the latest dialog.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobHost.waitFor(() -> !PollsRoutes.polls.get(id).question.optBoolean("is_open"));
        // Closed: the end shows and the options are no longer offered.
        JobHost.waitFor(() -> EditorHost.find(timeline, "Poll closed") != null);
        // Searching only under the parent of the closed label keeps option text elsewhere on the
        // timeline from counting.
        assertNull(EditorHost.find((View) EditorHost.find(timeline, "Poll closed").getParent(), "Spring"));
    }
}
