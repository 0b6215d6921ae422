/*
 * Drives the editor end to end against the test server: kim has friends bo and cy and a follower
 * dan, chooses a Custom audience, excludes cy in the friend selector, sends, then checks the
 * stored post and each account's timeline. The selector runs as its own activity whose result is
 * handed back to the editor by hand, so the request intent is kept to pair the two.
 */
package com.sylelin.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** Who can see: Custom with a friend excluded is every friend but that one ([0] and excluded), and no fan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FriendsOnlyJobTest {
    @Test
    public void postForFriendsButOne() throws Exception {
        SylelinServer server = SylelinServer.start();
        SylelinServer.Account me = EditorHost.account(server, "kim"), bo = EditorHost.account(server, "bo"),
                cy = EditorHost.account(server, "cy"), fan = EditorHost.account(server, "dan");
        FriendsRoutes.befriend(me, bo);
        FriendsRoutes.befriend(me, cy);
        // dan only follows kim and is not a friend, so this shows that excluding one friend does
        // not open the post to followers.
        FriendsRoutes.follow(fan, me);
        SylelinEditorActivity editor = EditorHost.openEditor(EditorHost.start(me));
        editor.editorLayoutController.getEditText().setText("Friends but Cy");

        EditorHost.click(editor.findViewById(R.id.list), "Custom");
        EditorHost.click(editor.findViewById(R.id.list), "Exclude friends");
        Intent request = EditorHost.next(MultiFriendSelectorActivity.class);
        MultiFriendSelectorActivity picker = Robolectric.buildActivity(MultiFriendSelectorActivity.class, request).setup().get();
        // The selector fills its list later; clicking before cy's row exists would miss it.
        JobHost.waitFor(() -> EditorHost.find(picker.resultList, "cy") != null);
        EditorHost.click(picker.resultList, "cy");
        picker.findViewById(R.id.header_action).performClick();
        // Hands the picker's result intent to the editor as the answer to the same request, as the
        // system would deliver it.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The row's new label shows that the editor took the selector's result.
        JobHost.waitFor(() -> EditorHost.find(editor.findViewById(R.id.list), "Exclude friends: cy") != null);

        editor.findViewById(R.id.send_btn).performClick();
        JobHost.waitFor(() -> TimelineRoutes.posts.stream().anyMatch(p -> p.optString("content_raw").equals("Friends but Cy")));
        // The last stored post is taken as the one just sent; the wait above only ensures a
        // matching post exists somewhere in the list.
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        assertEquals("|0|", post.getString("limited_to"));
        // Each excluded id is wrapped in bars: for cy with id 3 the expected text is "|3|".
        assertEquals("|" + cy.id + "|", post.getString("excluded"));
        assertTrue(EditorHost.timelineOf(bo).contains("Friends but Cy"));
        assertFalse(EditorHost.timelineOf(cy).contains("Friends but Cy"));
        assertFalse(EditorHost.timelineOf(fan).contains("Friends but Cy"));
    }
}
