package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.ForumRoutes;

/** A member opens an article of a forum with its responses, from the forums screen, and responds to it. */
@RunWith(RobolectricTestRunner.class)
public class ForumArticleJobTest {
    @Test
    public void readsAnArticleAndRespondsToIt() throws Exception {
        ForumArticles forum = new ForumArticles();
        Activity screen = forum.openArticle("Dogs dig holes");
        waitFor(() -> shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine digs daily"));
        // The page is the forum's: its title, and no call to join for a member.
        assertTrue(shows(screen.findViewById(R.id.forum_sylelin_forum), "Dogs"));
        assertEquals(View.GONE, screen.findViewById(R.id.forum_sylelin_notice).getVisibility());

        EditText editor = screen.findViewById(R.id.editor_text);
        editor.setText("Mine too");
        screen.findViewById(R.id.doneActionView).performClick();

        waitFor(() -> shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine too"));
        assertEquals(2, forum.article.responses.size());
        assertEquals("Mine too", forum.article.responses.get(1).contentRaw);
        assertEquals(forum.me, forum.article.responses.get(1).owner);

        // Shown the author's responses alone, the list stays the author's after a response of mine.
        screen.findViewById(R.id.forum_sylelin_response_count).performClick();
        ForumArticles.tapInWindows(screen, screen.getString(R.string.forum_responses_author_only));
        waitFor(() -> !shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine too"));
        ForumRoutes.addResponse(forum.server, forum.article, forum.author, "Mine naps");
        editor.setText("Mine barks");
        screen.findViewById(R.id.doneActionView).performClick();
        waitFor(() -> shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine naps"));
        assertFalse(shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine barks"));
        assertFalse(shows(screen.findViewById(R.id.forum_sylelin_responses), "Mine too"));

        // The photo button asks for the photo permissions; once the member allows them, the picker opens.
        screen.findViewById(R.id.actionToPictureView).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
    }
}
