package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.shownText;
import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;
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

/**
 * A member who may post to the anonymous timeline writes an anonymous post in the editor; the
 * anonymous timeline shows it without its author.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousTimelineJobTest {
    @Test
    public void anonymousPostShowsWithoutItsAuthor() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = JobHost.account(server, "edna", "Edna Example");
        Application app = RuntimeEnvironment.getApplication();
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);

        // The middle tab of the bottom bar opens the editor, which asks whether the member may
        // post to the anonymous timeline.
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> editor.settingListController.ready);
        // The anonymous button shows the rules for anonymous posts first.
        editor.findViewById(R.id.add_icon_bar_anonymous).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().dismiss();
        editor.editorLayoutController.getEditText().setText("Nobody knows it is me");
        editor.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !TimelineRoutes.posts.isEmpty());
        JSONObject post = TimelineRoutes.posts.get(0);
        assertTrue(post.toString(), post.getBoolean("anonymous"));

        // As the search page's shortcut (ActionClickListener kind 9) opens the anonymous timeline.
        AnonymousSylelinTimelineActivity anonymous = Robolectric.buildActivity(AnonymousSylelinTimelineActivity.class,
                new Intent().setClass(app, AnonymousSylelinTimelineActivity.class)).setup().get();
        waitFor(() -> shownText(anonymous.getWindow().getDecorView()).contains("Nobody knows it is me"));
        String shown = shownText(anonymous.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Edna Example") || shown.contains("edna"));
    }
}
