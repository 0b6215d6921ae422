/*
 * Opens lena's editor, turns on the adult-content switch and the no-responses option, then checks
 * the editor's adult tag and the flags stored with the sent post.
 */
package com.sylelin.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;
import server.TimelineRoutes;

/** The editor's adult-content switch and its no-responses option reach the post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PostOptionsJobTest {
    @Test
    public void adultPostWithoutResponses() throws Exception {
        SylelinServer server = SylelinServer.start();
        MainActivity main = EditorHost.start(EditorHost.account(server, "lena"));
        SylelinEditorActivity editor = EditorHost.openEditor(main);
        editor.editorLayoutController.getEditText().setText("Late night thoughts");

        View list = editor.findViewById(R.id.list);
        // The editor's listeners of the adult flag must outlive a garbage collection.
        System.gc();
        ((ViewGroup) EditorHost.find(list, "Adult content").getParent()).getChildAt(1).performClick();
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        EditorHost.click(list, "No responses");
        // The adult tag shows in the editor once the post is marked.
        assertTrue(editor.editorLayoutController.pornTagView.isShown());

        editor.findViewById(R.id.send_btn).performClick();
        // The post reaches the server only later, so the test polls until a stored post carries
        // this text.
        JobHost.waitFor(() -> TimelineRoutes.posts.stream().anyMatch(p -> p.optString("content_raw").equals("Late night thoughts")));
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        assertTrue(post.getBoolean("porn"));
        // The no-responses option is stored as the integer 1, not as a boolean.
        assertEquals(1, post.getInt("no_comments"));
    }
}
