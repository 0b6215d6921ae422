/*
 * Checks the photo path of a response. Gallery files and both permissions are set up, the
 * activity-for-result started by the picture button is taken from Robolectric and answered with
 * one photo uri, then text is added and the response sent. The stored raw content must keep the
 * text, must not contain the local content uri, and must contain a path the server recorded in its
 * pictures whose name has "/full.". Finally the screen's adapter must hold one response that
 * reports a photo url.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sylelin.android.R;
import com.sylelin.android.editor.Gallery;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.PollsRoutes;
import server.ResponsesRoutes;
import server.SylelinServer;

/**
 * A member picks a photo for a response: the app uploads it and sends the response with the
 * uploaded picture's address in place of the photo, which the response shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoResponseJobTest {
    /**
     * TemporaryFolder gives Gallery.fill a fresh directory for each test and removes it
     * afterwards.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void photoIsUploadedAndShown() throws Exception {
        SylelinServer.Account me = screens.member("pia");
        JSONObject post = screens.post(me, "Our cat");
        Gallery.fill(folder.getRoot());
        Gallery.install(screens.app);
        shadowOf(screens.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        screens.start(me);
        ResponseActivity screen = screens.open("Our cat");

        // The picture button opens the photo picker, which hands the picked photo back.
        screen.findViewById(R.id.actionToPictureView).performClick();
        // Robolectric records an activity started for a result instead of running it; this takes
        // that record so a reply can be delivered to the screen.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        Uri photo = Uri.parse("content://media/external/images/media/" + Gallery.PHOTO_ID);
        // receiveResult hands the screen a RESULT_OK reply as if the picker returned, with the
        // photo in the "selected_photo" list.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selected_photo", new ArrayList<>(List.of(photo))));
        screen.responseEditorLayoutController.getEditText().append("Look at her");
        screen.findViewById(R.id.doneActionView).performClick();

        List<JSONObject> kept = ResponsesRoutes.responses.get(post.getLong("sylelin_id"));
        waitFor(() -> !kept.isEmpty());
        // content_raw is read here, while the emoticon test reads content.
        String content = kept.get(0).getString("content_raw");
        assertTrue(content, content.contains("Look at her") && !content.contains(photo.toString())
                && PollsRoutes.pictures.keySet().stream().anyMatch(path -> path.contains("/full.") && content.contains(path)));
        waitFor(() -> screen.adapter.responses.size() == 1 && screen.adapter.responses.get(0).getAllPhotoUrl() != null);
    }
}
