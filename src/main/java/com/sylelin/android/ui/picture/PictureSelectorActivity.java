/*
 * Lets the user pick one or more device images and returns their content URIs to the calling
 * activity. A caller starts it through startPicker, and onCreate then loads every external image
 * into an all-images bucket plus per-folder buckets before adding a PictureGridFragment. That
 * fragment works through the PickerCallback methods: it reads the current bucket, asks which items
 * are selected and confirms or cancels. The selectedPhotos list is shared state between these
 * callbacks, and it ends up as the "selected_photo" result extra.
 */
package com.sylelin.android.ui.picture;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import picker.ImageBucket;
import picker.ImageItem;
import picker.PickerCallback;
import picker.PictureGridFragment;

import crash.ExceptionHandler;

public class PictureSelectorActivity extends AppCompatActivity implements PickerCallback {

    /**
     * Has a null id, so getCurrentBucket returns it while currentBucketId is null; it holds every
     * loaded image from all folders.
     */
    public final ImageBucket allBucket = new ImageBucket(null, "All");
    /**
     * Keyed by MediaStore bucket id and filled only by loadImages.
     */
    public final HashMap<String, ImageBucket> buckets = new HashMap<>();
    /**
     * Keeps URIs in the order they were selected, and the result list preserves that order.
     */
    public final LinkedList<Uri> selectedPhotos = new LinkedList<>();
    public boolean isMultiSelection;
    public String currentBucketId;

    public static void startPicker(int requestCode, Activity activity, boolean isMultiSelection) {
        Intent intent = new Intent();
        intent.setClass(activity, PictureSelectorActivity.class);
        // The key must match the one onCreate reads; a missing extra means single selection.
        intent.putExtra("multi_selection", isMultiSelection);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final boolean[] getSelectionStates(List<ImageItem> bucketItems) {
        boolean[] states = null;
        // An empty list yields null, not an empty array. For three items with only the second
        // selected, the result is {false, true, false}.
        if (bucketItems.size() > 0) {
            int len = bucketItems.size();
            states = new boolean[len];
            for (int i = 0; i < len; i++) {
                states[i] = selectedPhotos.contains(bucketItems.get(i).uri);
            }
        }
        return states;
    }

    @Override
    public final void confirmSelection(boolean ok) {
        // If not confirmed or nothing is selected, no result is set, so the caller receives
        // RESULT_CANCELED.
        if (ok && (selectedPhotos.size() > 0)) {
            Intent d = new Intent();
            d.putParcelableArrayListExtra("selected_photo", new ArrayList<>(selectedPhotos));
            setResult(RESULT_OK, d);
        }
        finish();
    }

    @Override
    public final ImageBucket getCurrentBucket() {
        if (currentBucketId == null) {
            return allBucket;
        } else {
            // An id missing from the map returns null.
            return buckets.get(currentBucketId);
        }
    }

    // Groups every external image into per-folder buckets, newest first.
    public final void loadImages() {
        ContentResolver cr = getContentResolver();
        // Clearing first keeps a repeated load from duplicating images.
        buckets.clear();
        allBucket.images.clear();
        HashMap<Integer, ImageItem> items = new HashMap<>();

        Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        // A null cursor or an empty result leaves all buckets empty.
        if (c != null && c.moveToFirst()) {
            do {
                // A row that fails is logged and skipped while the remaining rows still load.
                try {
                    int id = c.getInt(c.getColumnIndexOrThrow(
                            MediaStore.Images.Media._ID
                    ));
                    int orientation = c.getInt(c.getColumnIndexOrThrow(
                            MediaStore.Images.Media.ORIENTATION
                    ));
                    String bucketId = c.getString(c.getColumnIndexOrThrow(
                            MediaStore.Images.Media.BUCKET_ID
                    ));
                    String bucketName = c.getString(c.getColumnIndexOrThrow(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    ));

                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket(bucketId, bucketName);
                        buckets.put(bucketId, bucket);
                    }

                    // For example, id 42 becomes the external images URI followed by "/42".
                    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                    ImageItem item = new ImageItem(uri, orientation);
                    // The same item object goes into both lists, so each list keeps the
                    // newest-first order of the query.
                    allBucket.images.add(item);
                    bucket.images.add(item);

                    items.put(id, item);
                } catch (Exception e) {
                    ExceptionHandler.getInstance().logException(e);
                }
            } while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }
    }

    public final void updateSelection(boolean isSelected, Uri imgUri) {
        if (isSelected) {
            // There is no duplicate check, so adding one URI twice stores it twice and a single
            // remove leaves one copy.
            selectedPhotos.add(imgUri);
        } else {
            selectedPhotos.remove(imgUri);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);

        // Buckets are filled before the grid fragment is added below.
        loadImages();
        currentBucketId = null;
        isMultiSelection = getIntent().getBooleanExtra("multi_selection", false);
        setContentView(R.layout.picture_selector_fragment_layout);

        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            a_2 t = new a_2(fm);
            t.e(R.id.content_layout, new PictureGridFragment(), null);
            t.g(false);
        }
    }
}
