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
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import app.model5.SylelinApi;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PollsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A photo picked through the app's photo picker is uploaded with the post; the post links the
 * uploaded picture, and the photo browser opens it from the timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPostJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void photoIsUploadedPostedAndBrowsed() throws Exception {
        SylelinServer server = SylelinServer.start();
        Gallery.fill(folder.getRoot());
        Application app = RuntimeEnvironment.getApplication();
        Gallery.install(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        MainActivity main = EditorHost.start(EditorHost.account(server, "sami"));
        SylelinEditorActivity editor = EditorHost.openEditor(main);
        editor.editorLayoutController.getEditText().setText("At the beach");

        // The photo button opens the photo picker, where the picture is ticked and taken.
        editor.findViewById(R.id.add_icon_bar_emoticon).performClick();
        Intent request = EditorHost.next(PhotoSelectorActivity.class);
        PhotoSelectorActivity selector = Robolectric.buildActivity(PhotoSelectorActivity.class, request).setup().get();
        RecyclerView photos = selector.findViewById(R.id.photoRecycler);
        JobHost.waitFor(() -> photos.getChildCount() > 1);
        photos.getChildAt(1).findViewById(R.id.photo_cell_check).performClick();
        JobHost.waitFor(() -> EditorHost.find(selector.findViewById(R.id.selectedCount), "1 selected") != null);
        selector.findViewById(R.id.photo_done).performClick();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        String picked = "content://media/external/images/media/" + Gallery.PHOTO_ID;
        assertTrue(editor.editorLayoutController.getEditText().getText().toString().contains(picked));

        editor.findViewById(R.id.send_btn).performClick();
        JobHost.waitFor(() -> TimelineRoutes.posts.stream().anyMatch(p -> p.optString("content_raw").endsWith("At the beach")));
        JSONObject post = TimelineRoutes.posts.get(TimelineRoutes.posts.size() - 1);
        String full = post.getString("content_raw").replace("At the beach", "").trim();
        assertTrue(full, full.startsWith(SylelinApi.baseUrl + "/pictures/") && full.endsWith("/full.png"));
        assertArrayEquals(Gallery.bytes(), PollsRoutes.pictures.get(full.substring(SylelinApi.baseUrl.length())));

        // The timeline shows the post with the picture; a tap opens it in the photo browser.
        View timeline = main.getWindow().getDecorView();
        JobHost.waitFor(() -> photo(timeline) != null);
        TextView content = photo(timeline);
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), SylelinContent.ImageClickSpan.class)[0].onClick(content);
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                EditorHost.next(PhotoBrowserActivity.class)).setup().get();
        assertEquals(full, browser.photos.get(browser.startPosition));
    }

    /** The shown text of the timeline with a photo in it. */
    private static TextView photo(View view) {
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
