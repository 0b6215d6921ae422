/*
 * Shows a swipeable full-screen gallery of photos that are passed in as a single string separated
 * by comma-space, opening at a given index. onCreate splits that string into PhotoItem objects,
 * gives them to PhotoPagerAdapter on a ViewPager, and links a circle indicator to the pager. A
 * shared click listener serves the back, options and full-width controls, and an options popup
 * reports to PhotoOptionsCallback. When checkStoragePermission has to ask for write access,
 * onRequestPermissionsResult saves the pager's current item once access is granted.
 */
package com.sylelin.android.ui.timeline;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.ui.common.AlertDialogs;
import com.sylelin.android.ui.common.PopupMenu;
import com.sylelin.android.ui.common.PopupMenuAdapter;
import com.sylelin.android.util.SylelinIconFontTool;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoBrowser extends AppCompatActivity {

    /**
     * When photos are given, this is a fixed-size list from Arrays.asList, so items cannot be
     * added to it.
     */
    List<String> photoUrls;

    ViewPager viewPager;

    PhotoPagerAdapter adapter;

    int screenHeight;
    int screenWidth;

    private List<PhotoItem> photoItems;
    private View actionBar;
    /**
     * 0 while the action bar is shown and 1 while it is hidden; only toggleActionBar changes it.
     */
    private int barHidden = 0;

    PopupMenu optionsPopup;
    private CirclePageIndicator indicator;


    /**
     * photos must separate URLs with ", " to match the split in onCreate. index chooses the first
     * page shown.
     */
    public static void start(Context context, String photos, int index) {
        Intent intent = new Intent();
        intent.putExtra("PHOTOS", photos);
        intent.putExtra("INDEX", index);
        intent.setClass(context, PhotoBrowser.class);
        context.startActivity(intent);
    }

    /**
     * Broadcasts a media-scanner request for the given file path so that the system media index
     * picks up the file.
     */
    private void scanMediaFile(String file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        File f = new File(file);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);

        sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns true when write access is already held. Otherwise it asks for that one permission
     * with requestCode and returns false, leaving the follow-up to onRequestPermissionsResult.
     */
    final boolean checkStoragePermission(int requestCode) {
        boolean granted = true;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, requestCode);
            granted = false;
        }

        return granted;
    }

    private void setupViews() {
        TextView back = (TextView) findViewById(R.id.back);
        back.setText(SylelinIconFontTool.getIconText("\uf009", 20, 0, ""));

        ImageButton options = (ImageButton) findViewById(R.id.options);

        TextView fullScreen = (TextView) findViewById(R.id.full_width);
        fullScreen.setText(SylelinIconFontTool.getIconText("\uf04b", 20, 0, ""));

        PhotoBrowserClickListener listener = new PhotoBrowserClickListener(this);

        back.setOnClickListener(listener);
        options.setOnClickListener(listener);
        fullScreen.setOnClickListener(listener);

        PhotoOptionsCallback callback = new PhotoOptionsCallback(this);
        PopupMenuAdapter menuAdapter = new PopupMenuAdapter(
                this,
                getResources().getStringArray(R.array.photo_browser_options),
                callback
        );

        optionsPopup = new PopupMenu(findViewById(android.R.id.content), menuAdapter);
    }

    final void toggleActionBar() {
        if (barHidden == 0) {
            actionBar.setVisibility(View.GONE);
            barHidden = 1;
        } else {
            actionBar.setVisibility(View.VISIBLE);
            barHidden = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        setContentView(R.layout.photo_browser);
        setupViews();

        int index = getIntent().getIntExtra("INDEX", 0);
        String photos = getIntent().getStringExtra("PHOTOS");

        // A missing extra gives an empty gallery. For example, "a.jpg, b.jpg" yields two items,
        // while "a.jpg,b.jpg" stays a single URL.
        if (photos == null) {
            photoUrls = new ArrayList<>();
        } else {
            photoUrls = Arrays.asList(photos.split(", "));
        }

        // Create photo items.
        photoItems = new ArrayList<>(photoUrls.size());
        for (int i = 0; i < photoUrls.size(); i++) {
            PhotoItem item = new PhotoItem(this, photoUrls.get(i));
            photoItems.add(item);
        }

        actionBar = findViewById(R.id.actionbar);

        adapter = new PhotoPagerAdapter(this, photoItems);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an index that falls outside the item range.
        viewPager.setCurrentItem(index);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked, which matches the single permission that
        // checkStoragePermission asks for. A denial or an empty result shows an alert instead.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.saveItem(viewPager.getCurrentItem());
        } else {
            AlertDialogs.show(this, "Permission denied");
        }
    }

}
