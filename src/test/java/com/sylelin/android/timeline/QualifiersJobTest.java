/*
 * Checks that the editor offers the qualifiers the server sends, in the server's colours, and
 * posts the one picked. The member signs in after the application was created, so the test runs
 * the startup tasks itself and waits for the qualifier data to be read. It then opens the editor
 * from the bottom bar, picks "loves", sends a post and checks the stored post.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.core2.AppUtils;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import loader.BitmapLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SylelinServer;
import server.TimelineRoutes;

/** The editor offers the server's qualifiers, in the server's colours; the one picked goes with the post. */
@RunWith(RobolectricTestRunner.class)
public class QualifiersJobTest {
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void pickedQualifierIsPosted() throws Exception {
        screens.start(screens.account("qualifier_me"));
        // What SylelinApplication.onCreate starts for a member who is logged in (here the member
        // logs in after the application was created): it fetches the qualifiers.
        AppUtils.runStartupTasks(screens.app);
        // readFile("en") returns non-null only once the startup fetch has stored the qualifier
        // data, so the popup below can list the qualifiers.
        waitFor(() -> BitmapLoader.readFile("en") != null);

        ((ViewGroup) screens.main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class,
                shadowOf(screens.app).getNextStartedActivity()).setup().get();
        editor.editorLayoutController.getQualifierPopup().button.performClick();
        // The popup's entries are searched in the editor's window by their text.
        View loves = TimelineScreens.find(TimelineScreens.window(editor), "loves");
        // The entry's background must be the colour the server gives for this qualifier, not one
        // fixed in the app.
        assertEquals(Color.parseColor("#B20C0C"), ((ColorDrawable) loves.getBackground()).getColor());
        loves.performClick();
        editor.editorLayoutController.getEditText().setText("A pot of pu-erh");
        // Sending happens after the pick, so the post carries the picked qualifier.
        editor.findViewById(R.id.send_btn).performClick();

        waitFor(() -> !TimelineRoutes.posts.isEmpty());
        JSONObject post = TimelineRoutes.posts.get(0);
        assertEquals("A pot of pu-erh", post.getString("content_raw"));
        // The stored post must carry the picked qualifier by its name.
        assertEquals("loves", post.getString("qualifier"));
    }
}
