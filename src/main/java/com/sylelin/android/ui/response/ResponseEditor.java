/*
 * Shows an editor screen for answering one item, with the reply input below it, and handles
 * picking photos for the reply. onCreate reads eight strings from the "response_data" extra and
 * fills the header views with them. It then wires a ReplyInputViewController whose emoticon panel
 * receives every EmoticonCallback call made on this activity. Photo picking runs in a fixed order:
 * openPhotoPicker asks for any missing permissions, onRequestPermissionsResult calls it again once
 * all are granted, PhotoSelectorActivity is started for RESULT_PHOTO, and onActivityResult hands
 * the chosen photos to the reply input.
 */
package com.sylelin.android.ui.response;

import theme.ThemeColors;
import common.SnackbarHelper;

import images.ImageRequests;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import emoticon.EmoticonPanel;
import emoticon.ImageTapListener;
import emoticon.EmoticonCallback;

import pl.droidsonroids.gif.GifImageView;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import reply.ReplyInputViewController;

/**
 * Editor screen for a response. It shows the lead sylelin's avatar, content, qualifier and count
 * above a reply input, and passes emoticon callbacks on to the input's emoticon panel.
 */
public class ResponseEditor extends BaseActivity implements EmoticonCallback {

    /**
     * Has the same value as the literal request code passed to requestPermissions in
     * openPhotoPicker.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Request code for PhotoSelectorActivity; onActivityResult acts on this code only.
     */
    private static final int RESULT_PHOTO = 1;

    /**
     * Both are set in onCreate; mEmoticon is the controller's emoticonPanel, so the emoticon
     * callbacks check it for null.
     */
    public ReplyInputViewController replyInput;
    public long mLeadSylelinId;
    public long mCommentId;
    public EmoticonPanel mEmoticon;

    /**
     * Taken from the "as_reward" extra, and false when that extra is absent.
     */
    public boolean mAsReward = false;

    // 貼圖
    public GifImageView gifImageView;

    /**
     * Refilled on each openPhotoPicker call; it is cleared first, so permissions granted earlier
     * are not requested again.
     */
    public final ArrayList<String> permissionList = new ArrayList<>();

    /**
     * Set as the reply controller's imageTapListener in onCreate.
     */
    public final ImageTapListener callback = new ImageTapListener(17, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // Expected order: 0 lead id, 1 comment id, 2 avatar URL, 3 content, 4 text colour hex
        // without '#', 5 qualifier colour, 6 tag name, 7 count; the list needs at least eight
        // entries, and the first two must parse as long values or parseLong throws
        // NumberFormatException.
        ArrayList<String> args = i.getStringArrayListExtra("response_data");
        mLeadSylelinId = Long.parseLong(args.get(0));
        mCommentId = Long.parseLong(args.get(1));
        String avatarUrl = args.get(2);
        String tContent = args.get(3);
        String color = args.get(4);
        String bgColor = args.get(5);
        String tagName = args.get(6);
        String count = args.get(7);
        mAsReward = i.getBooleanExtra("as_reward", false);

        setContentView(2131493142);
        // Must follow setContentView, because the controller is bound to a view found in that
        // layout.
        ReplyInputViewController editorPresenter = new ReplyInputViewController(this, this.findViewById(2131297148));
        this.replyInput = editorPresenter;
        editorPresenter.imageTapListener = callback;
        this.replyInput.contentView.setClickable(false);

        this.mEmoticon = editorPresenter.emoticonPanel;
        this.findViewById(2131296717).setBackgroundColor(ThemeColors.current.getColor("responses.background"));
        ImageView avatarView = this.findViewById(2131297162);
        ((RequestBuilder) ((RequestBuilder) Glide.c(this).g(this).k(avatarUrl).b()).i(2131230970)).x(avatarView);


        int textColor;
        TextView textViewContent = this.findViewById(2131297164);
        // A missing, empty or "000000" colour falls back to the theme's content colour; otherwise
        // "ff6600" becomes "#ff6600" for Color.parseColor, which throws IllegalArgumentException
        // on text that is not valid hex.
        if (color != null && !color.isEmpty() && !color.equals("000000")) {
            textColor = Color.parseColor('#' + color);
        } else {
            textColor = ThemeColors.current.getColor("sylelinContent.foreground");
        }

        textViewContent.setText(tContent);
        textViewContent.setTextColor(textColor);

        TextView textViewTag = this.findViewById(2131297165);
        // With a tag, its background must be a GradientDrawable, since the cast would fail
        // otherwise; it is tinted from bgColor, and the qualifier view also gets bgColor. Without
        // a tag, the tag view is hidden and the qualifier is ":".
        if (!tagName.isEmpty()) {

            textViewTag.setText(tagName);
            GradientDrawable drawable = (GradientDrawable)textViewTag.getBackground();
            drawable.setColor(ThemeColors.qualifierColor(bgColor));
            editorPresenter.qualifierView.setQualifier(bgColor);
        } else {
            textViewTag.setVisibility(View.GONE);
            editorPresenter.qualifierView.setQualifier(":");
        }

        TextView textViewCount = this.findViewById(2131297163);
        textViewCount.setTextColor(ThemeColors.current.getColor("poster.textCount.foreground"));
        textViewCount.setText(count);
        gifImageView = findViewById(2131296819);

        SnackbarHelper snackbarHelper = new SnackbarHelper(this, findViewById(android.R.id.content), 0);
        snackbarHelper.show(getString(2131820852));


        // Prefills the reply input with the same count string shown in the header.
        editorPresenter.inputView.setText(count);
    }

    @Override
    public final void onStart() {
        super.onStart();
        replyInput.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the GIF view is bound again each time the screen returns to the
        // front.
        ImageRequests.with(this).into(gifImageView);
    }

    @Override
    public final List getEmoticon(int num) {
        if (this.mEmoticon != null) {
            return this.mEmoticon.getEmoticon(num);
        }

        return null;
    }

    @Override
    public final void onEmoticonOrderChange(int from, int to, int subId) {
        // no implementation
    }

    @Override
    public final void onEmoticonClick(View view, int emoticonId, Emos emos, Drawable drawable) {
        if (this.mEmoticon != null) {
            this.mEmoticon.onEmoticonClick(view, emoticonId, emos, drawable);
        }
    }

    /**
     * Collects only the permissions not yet granted for this SDK level. For example, on SDK 30
     * with nothing granted it asks for READ_EXTERNAL_STORAGE and CAMERA, and on SDK 33 it asks for
     * CAMERA and READ_MEDIA_IMAGES.
     */
    public final void openPhotoPicker() {

        ArrayList<String> permissionList = this.permissionList;
        permissionList.clear();

        // below Android 13
        if (Build.VERSION.SDK_INT < 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // <= Android 9
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        // Android 13 and above
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        }

        // 有任何未取得的權限
        if (permissionList.size() > 0) {
            // Returns without opening the picker; onRequestPermissionsResult opens it once the
            // user has answered.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 0);
            return;
        }

        Intent intent = new Intent(this, PhotoSelectorActivity.class);
        intent.putExtra("multi_selection", true);
        startActivityForResult(intent, RESULT_PHOTO);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_PHOTO) {
            if (resultCode == RESULT_OK) {
                // The "selected_photo" list from PhotoSelectorActivity goes straight to
                // replyInput.addPhotos.
                ArrayList list = data.getParcelableArrayListExtra("selected_photo");
                replyInput.addPhotos(list);

            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array does nothing. Any entry equal to -1
        // (PackageManager.PERMISSION_DENIED) shows a toast. When all entries are granted,
        // openPhotoPicker runs again, finds nothing missing, and starts the picker.
        if (grantResults.length > 0) {

            boolean granted = true;
            for (int result : grantResults) {
                if (result == -1) {
                    granted = false;
                }
            }

            if (granted) {
                // Permission Granted
                openPhotoPicker();
            } else {
                // Permission Denied
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

}
