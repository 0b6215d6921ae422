/*
 * Makes a member premium, stores a post with one response by that member, and opens the responses.
 * Clicking the row and then its reply button starts ResponseEditorActivity, which is built from
 * that intent, shown prefilled with the old text, changed and submitted. The test waits until the
 * stored response JSON has the new content_raw and the editor finishes, then looks for the new
 * text on the first screen.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ResponsesRoutes;
import server.SylelinServer;

/** A premium member edits an own response in the response editor; the responses show the new text. */
@RunWith(RobolectricTestRunner.class)
public class EditResponseJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void ownResponseIsEdited() throws Exception {
        SylelinServer.Account me = screens.member("edda");
        // Editing is for premium members; this member has paid.
        me.settings.put("premium", "true");
        JSONObject post = screens.post(me, "Morning tea");
        // The JSON returned here is polled below for content_raw, so the server's edit is expected
        // to change this object.
        JSONObject response = ResponsesRoutes.keep(screens.server, me, post, "Green tea", null);
        screens.start(me);
        ResponseActivity screen = screens.open("Morning tea");

        // The row's details offer editing the own response.
        ResponseScreens.response(screen, "Green tea").performClick();
        // The row is looked up again after the click, and its reply button starts the editor.
        ResponseScreens.response(screen, "Green tea").findViewById(R.id.reply_button).performClick();
        // The started intent is checked first and then used to build the editor.
        Intent intent = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(ResponseEditorActivity.class.getName(), intent.getComponent().getClassName());
        ResponseEditorActivity editor = Robolectric.buildActivity(ResponseEditorActivity.class, intent).setup().get();
        // The editor opens with the response's current text in its field.
        assertEquals("Green tea", editor.responseEditorLayoutController.getEditText().getText().toString());
        editor.responseEditorLayoutController.getEditText().setText("Black tea");
        editor.findViewById(R.id.doneActionView).performClick();

        waitFor(() -> "Black tea".equals(response.optString("content_raw")));
        waitFor(editor::isFinishing);
        // response finds the row showing the edited text, which shows that the first screen
        // refreshed.
        ResponseScreens.response(screen, "Black tea");
    }
}
