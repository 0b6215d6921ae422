/*
 * Signs in a member whose anonymous permission bans them from the anonymous timeline, opens the
 * editor from the main screen's third tab, taps the anonymous option, then writes and sends a
 * post. The first post the server keeps must carry the whispers qualifier with anonymous false, so
 * the ban changes where the whisper goes without stopping the post.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;
import server.TimelineRoutes;

/** A member banned from the anonymous timeline may still whisper, but not to the anonymous timeline. */
@RunWith(RobolectricTestRunner.class)
public class AnonymousTimelineBanJobTest {
    @Test
    public void bannedMembersWhisperStaysOffTheAnonymousTimeline() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "bert", "Bert");
        me.anonymousPermission = "ban_from_anon_timeline";
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The permission check locks the privacy options.
        waitFor(() -> editor.settingListController.optionsAdapter.locked);
        // The anonymous button is tapped only after the options are locked, so the tap meets the
        // locked state rather than the normal one.
        editor.findViewById(R.id.add_icon_bar_anonymous).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns null when no dialog was shown, so the anonymous tap must raise
        // one for this dismiss to succeed.
        ShadowDialog.getLatestDialog().dismiss();
        editor.editorLayoutController.getEditText().setText("Just between us");
        editor.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !TimelineRoutes.posts.isEmpty());
        // The post is read at index 0, so TimelineRoutes.posts must be empty before the send; this
        // test keeps no other post.
        JSONObject post = TimelineRoutes.posts.get(0);
        assertEquals("whispers", post.getString("qualifier"));
        assertFalse(post.toString(), post.getBoolean("anonymous"));
    }
}
