/*
 * Builds a poll through the editor's chain of activities: the editor starts the poll editor, which
 * starts a text editor for each field. Each child is built from its started intent and its result
 * is handed back by hand, innermost first. After the poll is saved, the editor sends the post, and
 * the test reads the stored poll through the post's sylelin_id to compare the question, options,
 * switches and end date.
 */
package com.sylelin.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;


import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.PollEditorActivity;
import com.sylelin.android.kotlin.editor.view.PollTextEditorActivity;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.PollsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A poll written in the editor's poll screens reaches the post. */
@RunWith(RobolectricTestRunner.class)
public class PollJobTest {
    @Test
    public void pollFromEditorReachesPost() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = EditorHost.account(server, "pollster");
        MainActivity main = EditorHost.start(me);
        SylelinEditorActivity editor = EditorHost.openEditor(main);

        // The poll button of the editor's input bar opens the poll editor for a result.
        editor.findViewById(R.id.add_icon_bar_search).performClick();
        Intent request = EditorHost.next(PollEditorActivity.class);
        PollEditorActivity poll = Robolectric.buildActivity(PollEditorActivity.class, request).setup().get();
        write(poll, R.id.poll_editor_activity_question, "Tea or coffee?");
        write(poll, R.id.poll_editor_activity_option1, "Tea");
        write(poll, R.id.poll_editor_activity_option2, "Coffee");
        ((SwitchCompat) poll.findViewById(R.id.poll_editor_activity_anonymous_switch)).setChecked(true);
        poll.findViewById(R.id.poll_editor_activity_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is the fifth month and is formatted as 05
        // below.
        picker.updateDate(2031, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work that the date dialog queued on the main thread before save reads the fields.
        ShadowLooper.idleMainLooper();
        poll.findViewById(R.id.saveButton).performClick();
        // Save must close the poll editor; its result intent is read only after that.
        assertTrue(poll.isFinishing());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(poll).getResultIntent());
        // The button's first character is dropped and the rest trimmed, so only the trailing check
        // mark is compared.
        assertEquals("\u2713", editor.editorLayoutController.anonymousButton.getText().toString().substring(1).trim());

        editor.editorLayoutController.getEditText().setText("Vote please");
        editor.findViewById(R.id.send_btn).performClick();
        // The isEmpty guard keeps get(size - 1) from being called with index -1 while nothing has
        // been posted.
        JobHost.waitFor(() -> !TimelineRoutes.posts.isEmpty()
                && TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1).optString("content_raw").equals("Vote please"));
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        JSONObject question = PollsRoutes.polls.get(post.getLong("sylelin_id")).question;
        assertEquals("Tea or coffee?", question.getString("description"));
        assertEquals("[\"Tea\",\"Coffee\"]", question.getJSONArray("options").toString());
        // The first switch left on: public votes; the second turned on: several choices.
        assertFalse(question.getBoolean("is_secret"));
        assertTrue(question.getBoolean("is_multi_option"));
        // end_time is in seconds and is scaled to milliseconds for formatting.
        String end = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(question.getLong("end_time") * 1000);
        assertEquals("2031/05/17", end);
    }

    /** Fills a field of the poll editor through its text editor, as a tap on the field does. */
    private static void write(PollEditorActivity poll, int field, String text) {
        // The tap on the field starts its text editor for a result.
        poll.findViewById(field).performClick();
        // This takes the started intent off the queue, so each field's editor is opened, saved and
        // answered before the next field is tapped.
        Intent request = shadowOf(poll).getNextStartedActivityForResult().intent;
        PollTextEditorActivity editor = Robolectric.buildActivity(PollTextEditorActivity.class, request).setup().get();
        ((EditText) editor.findViewById(R.id.editText)).setText(text);
        editor.findViewById(R.id.saveButton).performClick();
        shadowOf(poll).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }
}
