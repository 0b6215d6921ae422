/*
 * Checks that an emoticon picked in the editor's picker is inserted as its keyword and posted with
 * its image URL. The member owns one emoticon, tea, in group 1. The picker opens on its
 * own-emoticons page, which comes after the built-in pages. Tapping tea's cell puts "tea" into the
 * edit text, and sending the post puts the emoticon's url into the content the timeline route
 * stores.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.emoticon2.EmoticonPicker;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.TimelineRoutes;
import server.UserEmoticonsRoutes;

/** The editor's emoticon picker: an own emoticon picked goes into the post, which shows it. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonPickerJobTest {
    @Test
    public void pickedEmoticonIsPosted() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "pip", false);
        JSONObject tea = EmoticonSteps.emoticon("aa11aa11", "tea");
        // Map.of and List.of are immutable, so they are copied into a LinkedHashMap and an
        // ArrayList the routes can change.
        UserEmoticonsRoutes.groups.put(me.id, new LinkedHashMap<>(Map.of(1, new ArrayList<>(List.of(tea)))));

        SylelinEditorActivity editor = EmoticonSteps.openPicker(app);
        EmoticonPicker picker = editor.editorLayoutController.getEmoticonSelector();
        // The own emoticons' page comes after the built-in ones.
        picker.viewPager.setCurrentItem(picker.builtInCount);
        // EmoticonSteps.page matches a grid by the position builtInCount. Index 0 in that grid is
        // tea, the only emoticon.
        EmoticonSteps.tap(EmoticonSteps.page(editor.getSupportFragmentManager(), picker.builtInCount), 0);
        // The editor shows the keyword. The check at 324 is on the url, which is what the sent
        // content carries.
        waitFor(() -> editor.editorLayoutController.getEditText().getText().toString().contains("tea"));

        editor.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !TimelineRoutes.posts.isEmpty());
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        // The post's JSON is the failure message, so a failed check shows what was actually sent.
        assertTrue(post.toString(), post.getString("content").contains(tea.getString("url")));
    }
}
