/*
 * Runs a photo post through several activities against the test server. The gallery provider
 * serves two pictures; the editor's photo button starts the picker, whose ticked result is handed
 * back to the editor. The sent post's picture links are then matched against the uploaded bytes,
 * and a friend's timeline opens the photo browser on the second picture. Each child activity is
 * built from the intent its parent started, and its result is passed back explicitly.
 */
package com.sylelin.android.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import app.model5.SylelinApi;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FriendsRoutes;
import server.PollsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * Two photos picked through the app's photo picker are uploaded with the post; the post links the
 * uploaded pictures, and the photo browser opens the second from a friend's home timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPostJobTest {
    /**
     * Gives each run a fresh folder for the gallery's files, which is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void photoIsUploadedPostedAndBrowsed() throws Exception {
        SylelinServer server = SylelinServer.start();
        // fill must come before install and before the picker queries the gallery, since both read
        // the files it writes.
        Gallery.fill(folder.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        Gallery.install(app);
        // Granted up front so that no permission prompt stands between the editor and the picker.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        SylelinServer.Account sami = EditorHost.account(server, "sami"), tomo = EditorHost.account(server, "tomo");
        FriendsRoutes.befriend(sami, tomo);
        SylelinEditorActivity editor = EditorHost.openEditor(EditorHost.start(sami));
        editor.editorLayoutController.getEditText().setText("At the beach");

        // The photo button opens the photo picker, where both pictures are ticked and taken.
        editor.findViewById(R.id.add_icon_bar_emoticon).performClick();
        Intent request = EditorHost.next(PhotoSelectorActivity.class);
        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, request).setup().get();
        RecyclerView photos = selector.findViewById(R.id.photoRecycler);
        // More than two cells are needed because the cells at positions 1 and 2 are ticked; the
        // cell at 0 is left untouched.
        JobHost.waitFor(() -> photos.getChildCount() > 2);
        photos.getChildAt(1).findViewById(R.id.photo_cell_check).performClick();
        photos.getChildAt(2).findViewById(R.id.photo_cell_check).performClick();
        JobHost.waitFor(() -> EditorHost.find(selector.findViewById(R.id.selectedCount), "2 selected") != null);
        selector.findViewById(R.id.photo_done).performClick();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        String text = editor.editorLayoutController.getEditText().getText().toString();
        String media = "content://media/external/images/media/";
        // The editor text itself is the failure message, so a missing link shows what was inserted
        // instead.
        assertTrue(text, text.contains(media + Gallery.PHOTO_ID) && text.contains(media + Gallery.SECOND_ID));

        editor.findViewById(R.id.send_btn).performClick();
        // endsWith rather than equals, because the picture links come ahead of the text in
        // content_raw.
        JobHost.waitFor(() -> TimelineRoutes.posts.stream().anyMatch(p -> p.optString("content_raw").endsWith("At the beach")));
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        // Removing the text and splitting the rest on whitespace leaves one link per picture, in
        // the order they appear in the post.
        String[] full = post.getString("content_raw").replace("At the beach", "").trim().split("\\s+");
        assertEquals(post.getString("content_raw"), 2, full.length);
        // Cutting the base url off a link gives the key the server stored the upload under; the
        // first link must hold the first picture's bytes and the second link the second picture's.
        assertArrayEquals(Gallery.bytes(Gallery.PHOTO_ID), PollsRoutes.pictures.get(full[0].substring(SylelinApi.baseUrl.length())));
        assertArrayEquals(Gallery.bytes(Gallery.SECOND_ID), PollsRoutes.pictures.get(full[1].substring(SylelinApi.baseUrl.length())));

        // A friend's home timeline shows the post with both pictures; a tap on the second opens it in the photo browser.
        View timeline = EditorHost.start(tomo).getWindow().getDecorView();
        // photo returns null until the timeline shows a post with a picture span, so this polls
        // until one is laid out.
        JobHost.waitFor(() -> photo(timeline) != null);
        TextView content = photo(timeline);
        Spanned shown = (Spanned) content.getText();
        // Clicks the span that links the second picture, as a tap would; orElseThrow fails the
        // test if no span has that url.
        Arrays.stream(shown.getSpans(0, shown.length(), SylelinContent.ImageClickSpan.class))
                .filter(span -> span.url.equals(full[1])).findFirst().orElseThrow().onClick(content);
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                EditorHost.next(PhotoBrowserActivity.class)).setup().get();
        assertEquals(List.of(full), browser.photos);
        // Position 1 is the second link in the list, the one that was tapped.
        assertEquals(1, browser.startPosition);
    }

    /** The shown text of the timeline with a photo in it. */
    private static TextView photo(View view) {
        // Depth-first search of the view tree; a shown TextView ends its branch, returning itself
        // only if its spanned text holds an image span, and null comes back when nothing matches.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            return text.getSpans(0, text.length(), SylelinContent.ImageClickSpan.class).length > 0 ? (TextView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = photo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
