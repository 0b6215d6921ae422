package com.sylelin.android.editor;

import android.view.View;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.PollsRoutes;
import server.SylelinServer;

/** A member votes in a poll on the timeline and sees who voted for what (PollResultsAdapter). */
@RunWith(RobolectricTestRunner.class)
public class PollVoteJobTest {
    @Test
    public void voteAndSeeWhoVoted() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account olga = EditorHost.account(server, "olga"), ana = EditorHost.account(server, "ana");
        long id = EditorHost.poll(server, olga, ana, "Best season?").getLong("sylelin_id");
        View timeline = EditorHost.start(ana).getWindow().getDecorView();
        JobHost.waitFor(() -> EditorHost.find(timeline, "Autumn") != null);

        // Not yet voted: a tap picks the option, the confirm button sends the vote.
        EditorHost.click(timeline, "Autumn");
        timeline.findViewById(R.id.poll_confirm_button).performClick();
        JobHost.waitFor(() -> List.of(2).equals(PollsRoutes.polls.get(id).votes.get(ana.id)));
        JobHost.waitFor(() -> EditorHost.find(timeline, "100%") != null && EditorHost.find(timeline, "Change vote") != null);

        // Voted: a tap on an option fetches who voted for what and lists them (PollResultsAdapter).
        EditorHost.click(timeline, "Autumn");
        JobHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View results = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobHost.waitFor(() -> EditorHost.find(results, "1 vote: Autumn") != null && EditorHost.find(results, "ana") != null);
    }
}
