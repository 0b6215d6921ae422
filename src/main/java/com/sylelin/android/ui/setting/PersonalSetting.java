/*
 * Shows the signed-in user's profile as a header above a list of personal fields, and sends edits
 * such as name colour, picture and profile refresh through User, making the dim overlay visible
 * while each request runs. onCreate binds the views and reads the user, then initHeader inflates
 * the header, wires its buttons and the adapter, and fills it through bindProfile. Photos come
 * from the gallery (request 100) or from the camera (request 99). For the camera, the target
 * file's path is kept in photoPath and saved with the instance state, because onActivityResult
 * reads the image back from that path.
 */
package com.sylelin.android.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.c.a.b.g_2;
import com.sylelin.android.R;
import com.sylelin.android.util.DisplayOptions;
import com.sylelin.android.util.FileUtils;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.util.DialogUtils;

import java.io.File;

public class PersonalSetting extends Activity implements View.OnClickListener{
    @Bind(R.id.new_personal_info_list)
    ListView list;
    @Bind(R.id.new_personal_info_dim)
    View dim;
    PersonalInfoAdapter adapter;
    /**
     * Profile read from User in onCreate. bindProfile and bindNameColorButton read its fields, so
     * it must be set before initHeader runs.
     */
    Plurker user;
    Button editButton;
    /**
     * Inflated header view. bindProfile looks up every profile widget inside it, so it stays null
     * until initHeader has run.
     */
    private View initHeader;

    private void initHeader() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout params of the XML root are not applied to the header when
        // it is inflated.
        initHeader = inflater.inflate(R.layout.new_personal_info_header, null);
        editButton = (Button) initHeader.findViewById(R.id.edit);
        // The header is added before setAdapter below. On older Android versions, adding a header
        // after an adapter is set throws an exception.
        list.addHeaderView(initHeader);

        ImageButton colose = (ImageButton)initHeader.findViewById(R.id.back);
        // One listener instance handles both the edit button and the back button.
        HeaderClickListener headerClickListener = new HeaderClickListener(this);
        editButton.setOnClickListener(headerClickListener);
        colose.setOnClickListener(headerClickListener);
        adapter = new PersonalInfoAdapter(this);
        list.setAdapter(adapter);
        bindProfile();
    }

    /**
     * Maps the stored hex colour to a selector: E41227 gives red, 2264D6 gives blue and 0A9C17
     * gives green. Any other string, such as 000000, falls to black. A switch on a null String
     * throws NullPointerException.
     */
    final void bindNameColorButton(ImageButton ib) {
        switch (user.nameColor) {
            case "E41227":
                ib.setImageResource(R.drawable.name_color_red_selector);
                break;
            case "2264D6":
                ib.setImageResource(R.drawable.name_color_blue_selector);
                break;
            case "0A9C17":
                ib.setImageResource(R.drawable.name_color_green_selector);
                break;
            default:
                ib.setImageResource(R.drawable.name_color_black_selector);
                break;
        }
        ib.setOnClickListener(new NameColorClickListener(this));
    }

    final void saveNameColor(final String color, final String callbackText) {
        NameColorCallback c = new NameColorCallback(this, callbackText);
        // The dim overlay is shown before the request starts. NameColorCallback is given
        // callbackText along with this activity.
        dim.setVisibility(View.VISIBLE);
        User.getInstance(this).setNameColor(color, c);
    }

    /**
     * Fills the header widgets from user. Both the cover image and the avatar load from the same
     * bigImageUrl and differ only in their display options. The nickname gets an "@" prefix, karma
     * gets a "Karma " label, and the four counters are shown as decimal strings.
     */
    final void bindProfile(){
        final ImageView  coverImage = (ImageView) initHeader.findViewById(R.id.background);
        ImageView editAvatar = (ImageView)initHeader.findViewById(R.id.edit_avatar);
        ImageView avatar = (ImageView)initHeader.findViewById(R.id.avatar);
        TextView karma = (TextView)initHeader.findViewById(R.id.karma);
        TextView displayName = (TextView)initHeader.findViewById(R.id.displayname);
        TextView nickName = (TextView)initHeader.findViewById(R.id.nickname);
        editAvatar.setOnClickListener(new AvatarEditClickListener(this));
        g_2.a().a(user.bigImageUrl, coverImage, DisplayOptions.backgroundOptions(this));
        g_2.a().a(user.bigImageUrl, avatar,DisplayOptions.avatarOptions(this));
        displayName.setText(user.displayName);
        nickName.setText("@"+user.nickName);
        karma.setText("Karma " + user.karma);
        TextView timelineCount = (TextView)initHeader.findViewById(R.id.post_count);
        TextView profileViewCount = (TextView)initHeader.findViewById(R.id.view_count);
        TextView friendCount = (TextView)initHeader.findViewById(R.id.friend_count);
        TextView fanCount = (TextView)initHeader.findViewById(R.id.fan_count);
        timelineCount.setText(String.valueOf(user.sylelinCount));
        profileViewCount.setText(String.valueOf(user.profileViewCount));
        friendCount.setText(String.valueOf(user.friendsCount));
        fanCount.setText(String.valueOf(user.fansCount));
    }

    final void refreshUser() {
        UserUpdateCallback c = new UserUpdateCallback(this);
        dim.setVisibility(View.VISIBLE);
        User.getInstance(this).update(c);
    }

    final void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 100);
    }

    private String photoPath;
    /**
     * Returns silently when the device reports no camera, or when the image file cannot be
     * created. Otherwise it records the file's path before launching the capture intent, so
     * onActivityResult can find the picture.
     */
    final void takePhoto() {
        // Hardware capability checking
        PackageManager pm = this.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return;
        }

        // Prepare photo path
        File f = null;
        try {
            f = FileUtils.createImageFile();
            photoPath = f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If createImageFile threw, the exception was printed and f is still null, so no camera
        // intent is sent.
        if (f == null) {
            return;
        }

        // Take photo
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the captured image to this file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 99 or 100 leads to an upload. Any other request code
        // leaves uri null and returns.
        if (Activity.RESULT_OK == resultCode) {
            Uri uri = null;
            switch (requestCode) {
                case 99:
                    // For a camera result the image is located through the saved photoPath, not
                    // through data.
                    uri = FileUtils.getUriForPath(this, photoPath);
                    break;
                case 100:
                    // For a gallery result, data carries the picked image's URI.
                    uri = data.getData();
                    break;
            }
            if (uri == null) {
                return;
            }

            dim.setVisibility(View.VISIBLE);
            User.getInstance(this).updatePicture(uri, new PictureUploadCallback(this));
        }
        // Clear the pending photo path
        photoPath = null;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be an EditText with an Integer tag: 0 is full name, 1 is nick name
        // and 2 is birthday. Any other tag value does nothing. A view of another type throws
        // ClassCastException, and a missing tag throws NullPointerException on unboxing.
        int tag = (Integer) view.getTag();
        EditText et = (EditText)view;
        switch (tag) {
            case 0:
                DialogUtils.showInputDialog(this, getString(R.string.full_name), et.getText().toString(), getString(R.string.confirm), new FullNameDialogListener(this, et), getString(R.string.cancel), null);
                break;
            case 1:
                DialogUtils.showInputDialog(this, getString(R.string.nick_name), et.getText().toString(), getString(R.string.confirm), new NickNameDialogListener(this, et), getString(R.string.cancel), null);
                break;
            case 2:
                // The birthday dialog opens with the field's current text as its starting value,
                // and BirthdayDialogListener is given the EditText.
                DialogUtils.showDateDialog(this, getString(R.string.birthday), et.getText().toString(), new BirthdayDialogListener(this, et), null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path, so a result that arrives after the activity is recreated can
        // still locate the image.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        getActionBar().hide();
        setContentView(R.layout.new_personal_info);
        // Binding must come before initHeader, which adds the header to list and sets its adapter.
        ButterKnife.bind(this);
        // user must be set here, before initHeader calls bindProfile.
        user = User.getInstance(this).getUser();
        initHeader();
    }
}
