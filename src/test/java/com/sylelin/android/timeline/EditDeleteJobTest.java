/*
 * Checks that a member can edit and then delete their own post. The test keeps a post on the test
 * server as the member, opens it in the editor from its timeline cell, sends changed text and
 * deletes it. It checks each step on both sides: the server's stored post list, and the home
 * timeline's first page.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SylelinServer;
import server.TimelineRoutes;

/** A member edits an own post in the editor that its edit button opens, then deletes it. */
@RunWith(RobolectricTestRunner.class)
public class EditDeleteJobTest {
    /**
     * Supplies the test server, the account helpers and the view lookups that every step below
     * goes through.
     */
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void editAndDeleteOwnPost() throws Exception {
        SylelinServer.Account me = screens.account("edit_me");
        // The edit wait below reads this same returned object, so it passes only if the server's
        // edit updates the stored post in place.
        JSONObject post = TimelineRoutes.keep(screens.server, me, Map.of("content", "Teh tarik"));
        screens.start(me);

        // On the member's own cell, tapping the view with this id starts the editor; the activity
        // is then built from the next intent the application started.
        screens.cell("Teh tarik").findViewById(R.id.sylelin_read_count).performClick();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class,
                shadowOf(screens.app).getNextStartedActivity()).setup().get();
        // The editor must open with the post's current text already in it.
        assertEquals("Teh tarik", editor.editorLayoutController.getEditText().getText().toString());
        editor.editorLayoutController.getEditText().setText("Teh tarik, less sweet");
        editor.findViewById(R.id.send_btn).performClick();
        waitFor(() -> post.optString("content_raw").equals("Teh tarik, less sweet"));
        // Still one post: the edit replaced the text rather than adding a second post.
        assertEquals(1, TimelineRoutes.posts.size());

        // This view on the edited cell deletes the post, and confirm answers the question that
        // follows before anything is sent.
        screens.cell("less sweet").findViewById(R.id.response_count).performClick();
        TimelineScreens.confirm();
        waitFor(() -> TimelineRoutes.posts.isEmpty());
        // The page's view is taken once, after the server has dropped the post, and then polled
        // until no cell shows the edited text.
        View page = screens.page(0).requireView();
        waitFor(() -> TimelineScreens.cell(page, "less sweet") == null);
    }
}
