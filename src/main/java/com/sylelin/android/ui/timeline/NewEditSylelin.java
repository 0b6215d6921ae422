/*
 * Lets the user write a new sylelin or edit an existing one. start packs the mode, edit id,
 * qualifier and content into the intent, and onCreate reads them back, checks login, attaches the
 * emoticon, picture and friend panels and builds the views. The panels and the title bar call back
 * into this activity: they insert image spans into the editor, record the qualifier and fill
 * selectedFriends. updateCharCount weighs text, pictures and long URLs against a 210 limit to
 * enable or disable posting. submitPost closes the panels and keyboard, then addSylelin or
 * editSylelin locks the inputs and passes the content and pictures to Sylelin.
 */
package com.sylelin.android.ui.timeline;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelin.android.R;
import com.sylelin.android.data.friend.Friend;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.start.NewStart;
import com.sylelin.android.ui.common.AlertDialogs;
import com.sylelin.android.ui.common.PopupMenu;
import com.sylelin.android.ui.common.QualifierChangeListener;
import com.sylelin.android.ui.common.QualifierPopup;
import com.sylelin.android.ui.emoticon.EmoticonListener;
import com.sylelin.android.ui.emoticon.EmoticonPanel;
import com.sylelin.android.ui.friend.FriendPanel;
import com.sylelin.android.ui.friend.FriendPickListener;
import com.sylelin.android.ui.media.picker.picture.selector.panel.EditorSubmitListener;
import com.sylelin.android.ui.media.picker.picture.selector.panel.PicturePanel;
import com.sylelin.android.util.BitmapDecoder;
import com.sylelin.android.util.ColorPalette;
import com.sylelin.android.util.DisplayUtil;
import com.sylelin.android.util.EmbeddedImageSpan;
import com.sylelin.android.util.KeyboardUtil;
import com.sylelin.android.util.SylelinIconFontTool;
import com.sylelin.android.util.TextInsertListener;
import com.sylelin.android.util.TitleBar;
import com.sylelin.android.util.image.GifLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifImageView;

/**
 * Composer screen for a new sylelin (option 0) or for editing an existing one (option 1). It
 * implements the panel and title-bar callbacks so that each panel reports back here.
 */
public class NewEditSylelin extends FragmentActivity implements EditorSubmitListener, QualifierChangeListener, EmoticonListener, FriendPickListener, TextInsertListener {

    /**
     * The extra keys written here must match the ones onCreate reads. Option 1 means edit, and
     * only then do editId, editQualifier and editContent take effect; any other option posts a new
     * sylelin.
     */
    public static void start(Context context, int option, String editId, String editQualifier, String editContent) {
        Intent intent = new Intent();
        intent.putExtra("OPTION", option);
        intent.putExtra("EDIT_ID", editId);
        intent.putExtra("EDIT_CONTENT", editContent);
        intent.putExtra("EDIT_QUALIFIER", editQualifier);
        intent.setClass(context, NewEditSylelin.class);
        context.startActivity(intent);
    }

    EditText     editor;
    TextView     qualifierView;
    QualifierPopup qualifierPopup;
    PopupMenu    optionsPopup;

    private TextView emoticonButton;
    private TextView cameraButton;
    private ToolbarToggle anonymousToggle;
    private ToolbarToggle privacyToggle;
    ToolbarToggle settingToggle;

    private TextView charCountView;
    private TextView postButton;

    /**
     * Set only through onQualifierChanged, and sent as is by addSylelin.
     */
    private String qualifier;
    /**
     * 0 posts a new sylelin and 1 edits editId; the value is read from the intent in onCreate.
     */
    private int    option = 0;
    /**
     * Flipped by toggleAnonymous. While it is true, the privacy and setting toggles are hidden and
     * the qualifier is locked to whispers.
     */
    private boolean isAnonymous = false;

    private String editId;
    private String editContent;
    private String editQualifier;

    /**
     * Sent by addSylelin; toggleAnonymous resets it to 0.
     */
    int privacyLevel = 0;

    private Set<Uri> pickedImageUris = new HashSet<>();

    /**
     * When this is true, addSylelin tags Friend.getMeFriends instead of selectedFriends. Both
     * values are replaced from the friend selection result in onActivityResult.
     */
    boolean allFriendsSelected = false;
    List<Friend> selectedFriends = new ArrayList<>();

    // Emoticon selector.
    EmoticonPanel emoticonPicker = null;

    // Picture selector.
    private PicturePanel pictureSelector = null;

    /**
     * Records whether showPicturePicker or hidePicturePicker ran last.
     */
    boolean pictureSelectorShown = false;

    // Friend selector. 
    FriendPanel friendPicker = null;
 
    /**
     * Reused by requestPermissions and cleared on each call, so only the permissions still missing
     * are requested.
     */
    private final List<String> permissionsToRequest = new ArrayList<String>(3);

    Handler uiHandler = new Handler();

    // Current character count
    private int charCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0, a new post, when the extra is absent.
        option           = getIntent().getIntExtra("OPTION", 0);
        editId           = getIntent().getStringExtra("EDIT_ID");
        editContent      = getIntent().getStringExtra("EDIT_CONTENT");
        editQualifier    = getIntent().getStringExtra("EDIT_QUALIFIER");
        // start never sets this extra; when it is present, it is used as a key into Plurkers.
        String to        = getIntent().getStringExtra("PRIVATE_MESSAGE_TO_PLURKER");

        setContentView(R.layout.new_edit_sylelin);

        // The login check comes before any panel is attached, so a logged-out user leaves without
        // the panels being built.
        if (!User.getInstance(this).isLogin()) {
            // Not logged in: go to the start screen.
            NewStart.start(this);
            finish();
        } else {

            // Setup the emoticon picker panel.
            emoticonPicker = EmoticonPanel.attach(this, findViewById(R.id.new_edit_sylelin_emoticon_selector), this);

            // Setup the picture picker panel.
            pictureSelector = PicturePanel.attach(this, findViewById(R.id.new_edit_sylelin_picture_selector), this);

            // Unlike the emoticon and picture panels, this one is attached without a container
            // view.
            friendPicker = FriendPanel.attach(this, this);

            // Setup views.
            setupViews();

            // Option 1 hides the anonymous, privacy and setting toggles; editSylelin sends none of
            // those values anyway.
            switch (option) {
                case 0:
                    // Only a new post raises the keyboard at once.
                    KeyboardUtil.show(this, editor);
                    break;
                case 1:
                    anonymousToggle.setVisible(false);
                    privacyToggle.setVisible(false);
                    settingToggle.setVisible(false);
                    break;
                default:
                    break;
            }

            // Preselect the recipient of a private message.
            if (to != null) {
                // An unknown id only logs, and the recipient list stays empty.
                Plurker plurker = Plurkers.getInstance().get(to);
                if (plurker == null) {
                    Log.d("test", "plurker is null");
                } else {
                    // The preselected recipient goes into selectedFriends, which addSylelin sends as
                    // the tagged list. The privacy toggle is lit to show this.
                    selectedFriends.add(new Friend(plurker.id, plurker));
                    privacyToggle.setActive(true);
                }
            }

            // Handle the intent for share action.
            handleShareIntent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        emoticonPicker.load();
    }

    private void setupTitleBar() {
        // The title bar reports its submit action to this activity, which reaches submitPost.
        TitleBar titleBar = new TitleBar(this, 2);
        titleBar.setSubmitListener(this);
        titleBar.setTitle(getString(R.string.create_new_sylelin));

        // Setup the post button
        postButton = titleBar.rightButton;
        postButton.setText("Sylelin");

        ColorStateList textColor = ContextCompat.getColorStateList(this, R.color.sylelin_button_text_color);
        postButton.setTextColor(textColor);
        postButton.setBackgroundResource(R.drawable.sylelin_button_background);
    }

    private void setupEditor() {
        View rootLayout = findViewById(R.id.root_layout);
        View editArea   = findViewById(R.id.new_edit_sylelin_edit_area);

        rootLayout.setBackgroundColor(ColorPalette.BACKGROUND);
        editArea.setBackgroundColor(ColorPalette.BACKGROUND);

        // Setup qualifier selector
        qualifierView = (TextView) findViewById(R.id.qualifier);
        // The popup is anchored on the window's content view and starts at qualifier index 0. In
        // edit mode, setupEditor then replaces that with editQualifier and locks the view.
        qualifierPopup = new QualifierPopup(findViewById(android.R.id.content), this);
        qualifierPopup.setQualifierIndex(qualifierView, 0);
        qualifierView.setOnClickListener(new QualifierClickListener(this));

        // Setup the edit area.
        editor = (EditText) findViewById(R.id.new_edit_sylelin_text);
        editor.setTextColor(ColorPalette.TEXT);
        editor.setBackgroundColor(ColorPalette.BACKGROUND);
        editor.addTextChangedListener(new EditorTextWatcher(this));
        editor.setOnTouchListener(new EditorTouchListener(this));

        // Edit mode shows the old qualifier but disables changing it, because editSylelin never
        // sends a qualifier. The old content is appended to the editor.
        if (option == 1) {
            qualifierPopup.setQualifier(qualifierView, editQualifier);
            qualifierView.setEnabled(false);
            editor.getEditableText().append(editContent);
        }
    }

    private void setupToolbar() {
        CardView cardView = (CardView) findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ColorPalette.CARD_BACKGROUND);

        View toolbar = findViewById(R.id.edit_sylelin_toolbar);
        emoticonButton = (TextView) findViewById(R.id.edit_sylelin_toolbar_emoticon);
        emoticonButton.setText(SylelinIconFontTool.getIconText("\uf032", 20, 0, ""));
        emoticonButton.setTextColor(ColorPalette.ICON);

        cameraButton = (TextView) findViewById(R.id.edit_sylelin_toolbar_camera);
        cameraButton.setTextColor(ColorPalette.ICON);
        cameraButton.setText(SylelinIconFontTool.getIconText("\uf008", 20, 0, ""));

        SpannableStringBuilder anonymous = SylelinIconFontTool.getIconText("\uf002", 24, 0, "");
        SpannableStringBuilder privacy   = SylelinIconFontTool.getIconText("\uf02a", 20, 0, "");
        SpannableStringBuilder setting   = SylelinIconFontTool.getIconText("\uf031", 20, 0, "");
        anonymousToggle = new ToolbarToggle(toolbar, R.id.edit_sylelin_toolbar_anonymous, anonymous, ColorPalette.ICON, ColorPalette.colorFor("whispers"));
        privacyToggle   = new ToolbarToggle(toolbar, R.id.edit_sylelin_toolbar_privacy,   privacy,   ColorPalette.ICON, ColorPalette.HINT);
        settingToggle   = new ToolbarToggle(toolbar, R.id.edit_sylelin_toolbar_setting,   setting,   ColorPalette.ICON, ColorPalette.HINT);

        charCountView = (TextView) findViewById(R.id.edit_sylelin_toolbar_char_count);
        charCountView.setTextColor(ColorPalette.HINT);

        // One listener serves all five toolbar controls.
        NewEditSylelinToolbarListener listener = new NewEditSylelinToolbarListener(this);
        emoticonButton.setOnClickListener(listener);
        cameraButton.setOnClickListener(listener);
        anonymousToggle.setOnClickListener(listener);
        privacyToggle.setOnClickListener(listener);
        settingToggle.setOnClickListener(listener);
    }

    /**
     * The title bar and toolbar are built before the editor. All of these controls must exist
     * before onCreate's option switch and handleShareIntent use them.
     */
    private void setupViews() {
        setupTitleBar();
        setupToolbar();
        setupEditor();
    }

    /**
     * Called with false when a post or edit is sent. This greys every control and shows the
     * loading animation; passing true hides the animation again.
     */
    private void setInputEnabled(boolean enabled) {
        postButton.setEnabled(enabled);
        qualifierView.setEnabled(enabled);
        editor.setEnabled(enabled);
        emoticonButton.setEnabled(enabled);
        cameraButton.setEnabled(enabled);
        privacyToggle.setEnabled(enabled);
        anonymousToggle.setEnabled(enabled);
        settingToggle.setEnabled(enabled);

        GifImageView loading = (GifImageView) findViewById(R.id.loading);
        GifLoader.with(this).into(loading);
        loading.setVisibility((enabled) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns true only when storage read, storage write and camera permissions are all already
     * held. Otherwise it requests just the missing ones and returns false; the answer arrives
     * asynchronously in onRequestPermissionsResult.
     */
    private boolean requestPermissions(int requestCode) {
        boolean granted = true;

        permissionsToRequest.clear();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }

        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), requestCode);
            granted = false;
        }

        return granted;
    }

    private void handleShareIntent() {
        // Handle the share intent.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type   = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                pictureSelector.addPicture(uri);
            } else if ("text/plain".equals(type)) {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                editor.setText(text);
            }
        }
    }

    /**
     * The anonymous day-limit error type, matched case-insensitively, gets a localized message
     * about email confirmation. Any other type, including null, shows errorMessage unchanged.
     */
    private void showPostError(String errorType, String errorMessage) {
        String message = (errorType != null && errorType.equalsIgnoreCase("anon-sylelin-exceed-day-limit"))
                ? getString(R.string.need_email_confirmed_for_anonymous_sylelin)
                : errorMessage;
        AlertDialogs.show(this, message, null, getString(R.string.confirm), null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result for the picture selector.
        if (99 == requestCode && RESULT_OK == resultCode) {
            // Only a successful 99 result reaches the picture panel. A cancelled 99 result falls
            // into the else branch and does nothing there, because its code is not 0.
            pictureSelector.onActivityResult(data);
        } else {
            // Request code 0 carries a friend selection: the list replaces selectedFriends and
            // all_selected replaces allFriendsSelected. A null data intent keeps the previous
            // choice.
            if (requestCode == 0) {
                if (data != null) {
                    ArrayList<Friend> friends = data.getParcelableArrayListExtra("selected_friend");
                    allFriendsSelected = data.getBooleanExtra("all_selected", false);
                    selectedFriends.clear();
                    selectedFriends.addAll(friends);

                    // The privacy toggle stays lit while any friend, or all friends, are selected.
                    if (selectedFriends.isEmpty() && allFriendsSelected == false) {
                        privacyToggle.setActive(false);
                    } else {
                        privacyToggle.setActive(true);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;

        // Back is consumed here by returning true, so the framework does not close the screen
        // before handleBack checks for a draft.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack(true);
        } else {
            result = super.onKeyUp(keyCode, event);
        }

        return result;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array does nothing. A single denial among several grants is enough to
        // show the toast.
        if (grantResults.length > 0) {
            boolean granted = true;

            for (int res : grantResults) {
                if (res == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                }
            }

            if (granted) {
                // Calls showPicturePicker again, which rechecks the permissions and now opens the
                // panel.
                showPicturePicker();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Entering anonymous mode clears any tagged friends, resets privacyLevel to 0, forces the
     * whispers qualifier, locks it and warns the user. Leaving the mode only unhides and unlocks
     * these controls.
     */
    final void toggleAnonymous() {
        isAnonymous = !isAnonymous;
        if (isAnonymous) {
            privacyToggle.setVisible(false);
            selectedFriends.clear();
            allFriendsSelected = false;
            privacyToggle.setActive(false);
            settingToggle.setVisible(false);
            privacyLevel = 0;
            qualifierPopup.setQualifier(qualifierView, "whispers");
            qualifierView.setEnabled(false);
            showAnonymousWarning();
        } else {
            privacyToggle.setVisible(true);
            settingToggle.setVisible(true);
            // The qualifier resets to ":" rather than to the one chosen before, and the cleared
            // friends are not restored.
            qualifierPopup.setQualifier(qualifierView, ":");
            qualifierView.setEnabled(true);
        }

        anonymousToggle.setActive(isAnonymous);
    }

    /**
     * With hasMessage true, a non-empty editor triggers a give-up dialog, where GiveUpListener
     * handles the give-up choice. An empty editor, or hasMessage false, finishes at once; in every
     * case the keyboard is hidden first.
     */
    private void handleBack(boolean hasMessage) {
        KeyboardUtil.hide(this, editor);

        if (hasMessage) {
            // If user has created a draft, ask through a dialog.
            if (!editor.getText().toString().isEmpty()) {
                AlertDialogs.show(this, getString(R.string.give_up_edit),
                        getString(R.string.you_have_a_draft),
                        getString(R.string.give_up), new GiveUpListener(this),
                        getString(R.string.continue_edit), null);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void showAnonymousWarning() {
        AlertDialogs.show(this,
                getString(R.string.anonymous_post_warning),
                null,
                getString(R.string.confirm),
                null);
    }

    /**
     * Empty text sends nothing and leaves the inputs enabled. Otherwise only editId, the content
     * and the panel's pictures are sent, so privacy, anonymity and tagged friends play no part in
     * an edit.
     */
    private void editSylelin() {
        String content = editor.getText().toString();
        if (!content.isEmpty()) {
            setInputEnabled(false);
            Sylelin.editSylelin(this, editId, content, pictureSelector.getPictures(), new EditSylelinCallback(this));
        }
    }

    /**
     * Empty text sends nothing. Otherwise the tagged list is either every friend from
     * Friend.getMeFriends, when all friends were picked, or selectedFriends; AddSylelinCallback
     * receives the result.
     */
    private void addSylelin() {
        String content = editor.getText().toString();
        if (!content.isEmpty()) {
            setInputEnabled(false);

            List<Friend> taggedFriends = allFriendsSelected ? Friend.getMeFriends(this) : selectedFriends;
            Sylelin.addSylelin(this, content, qualifier, privacyLevel, qualifierPopup.getLanguage(), taggedFriends, pictureSelector.getPictures(), new AddSylelinCallback(this));
        }
    }

    /**
     * Hides the soft keyboard for the editor's window but keeps the cursor visible.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        editor.setCursorVisible(true);
    }

    /**
     * Opens the panel only if requestPermissions(0) reports all three permissions held; otherwise
     * onRequestPermissionsResult calls back here later. The panel is pinned to the bottom at half
     * of DisplayUtil.get(this).y; for example, 1920 gives 960 pixels.
     */
    final void showPicturePicker() {
        if (requestPermissions(0)) {
            pictureSelector.show();
            cameraButton.setSelected(true);
            int pickerHeight = (int) (DisplayUtil.get(this).y * 0.5);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pickerHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pictureSelector.getView().setLayoutParams(params);
            pictureSelectorShown = true;
        }
    }

    /**
     * Hides the panel by collapsing its height to 0 while keeping it bottom-aligned, rather than
     * by changing its visibility.
     */
    final void hidePicturePicker() {
        cameraButton.setSelected(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pictureSelector.getView().setLayoutParams(params);
        pictureSelectorShown = false;
    }

    /**
     * Picture URI texts are counted and cut out first, then URLs longer than 30 characters are cut
     * out, and each cut item costs 30. Whatever text remains counts at its own length. The result
     * decides the counter colour and whether posting is enabled.
     */
    final void updateCharCount() {

        // Pictures and long URLs count as 30 characters each.
        Pattern pUrl = Pattern.compile("https?://\\S*");
        String content  = editor.getText().toString();

        int picCount = 0;
        for (Uri picUri : pictureSelector.getPictures()) {
            String picText = picUri.toString();

            // calculate the image count.
            int i = 0;
            // Counts every occurrence of this picture's text, jumping past each match so that
            // matches never overlap.
            while (i != -1) {
                i = content.indexOf(picText, i);
                if (i != -1) {
                    picCount++;
                    i += picText.length();
                }
            }

            // remove the image text, and count it as 30.
            content = (content.contains(picText) ? content.replace(picText, "") : content);
        }

        Matcher mUrl = pUrl.matcher(content);
        StringBuffer sb = new StringBuffer(content.length());
        int urlCount = 0;
        
        while (mUrl.find()) {
            // URLs of 30 characters or fewer stay in the text and count at their own length.
            if (mUrl.group(0).length() > 30) {
                mUrl.appendReplacement(sb, "");
                urlCount++;
            }
        }

        mUrl.appendTail(sb);

        // Each pic, each url count 30 characters
        charCount = urlCount * 30 + picCount * 30 + sb.toString().length();

        // Set to view
        charCountView.setText(String.valueOf(charCount) + "/210");

        // Both an empty text and one over the limit disable posting; exactly 210 is still allowed.
        if (210 < charCount || charCount == 0) {
            charCountView.setTextColor(Color.parseColor("#ffcc33"));
            postButton.setEnabled(false);
        } else {
            charCountView.setTextColor(Color.parseColor("#5f778c"));
            postButton.setEnabled(true);
        }
    }

    @Override
    public void submitPost() {
        emoticonPicker.hide();
        hidePicturePicker();
        KeyboardUtil.hide(this, editor);
        // Option 1 edits editId; every other option posts a new sylelin.
        if (1 == option) {
            editSylelin();
        } else {
            addSylelin();
        }
    }

    /**
     * Inserts the URI text padded by a space on each side at the cursor, and draws a preview
     * bitmap over it. If decoding fails or returns null, nothing is inserted.
     */
    @Override
    public void onPictureSelected(Uri uri) {
        if (editor != null) {
            String text = uri.toString();
            Bitmap bitmap = null;
            int size = (int) getResources().getDimension(R.dimen.picture_selector_preview_size);

            try {
                bitmap = BitmapDecoder.decode(this, uri, size);
            } catch(Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                EmbeddedImageSpan imageSpan = new EmbeddedImageSpan(this, bitmap);
                Editable editable = editor.getEditableText();

                int cursorOffset = editor.getSelectionStart();
                int spanStart = cursorOffset;
                // The span also covers both spaces. For example, with the cursor at 4 and a
                // 20-character URI, 22 characters go in, the span runs from 4 to 26, and the
                // cursor moves to 26.
                int spanEnd = cursorOffset + text.length() + 2;
                editable.insert(cursorOffset, " " + text + " ");
                editable.setSpan(imageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                editor.setSelection(spanEnd);
            }
        }
    }

    /**
     * Stored for addSylelin; it is not sent by editSylelin.
     */
    @Override
    public void onQualifierChanged(View view, String qualifier) {
        this.qualifier = qualifier;
    }

    @Override
    public void onFriendSelected(Friend friend) {
        if (editor != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(editor.getText());

            int offset = editor.getSelectionStart();
            // The whole text is rebuilt and set again, so text watchers run once for the full new
            // text.
            ssb.replace(offset, editor.getSelectionEnd(), friend.nickname);
            editor.setText(ssb);

            editor.setSelection(offset + friend.nickname.length());
        }

        friendPicker.hide();
    }

    /**
     * Inserts the emoticon text at the cursor and covers exactly that text with the drawable; for
     * example, a 4-character code at offset 10 spans 10 to 14. A null drawable inserts nothing.
     */
    @Override
    public void onEmoticonSelected(String text, Drawable drawable) {
        if (editor != null && drawable != null) {
            EmbeddedImageSpan imageSpan = new EmbeddedImageSpan(drawable);
            Editable editable = editor.getEditableText();

            int cursorOffset = editor.getSelectionStart();
            int spanStart = cursorOffset;
            int spanEnd = cursorOffset + text.length();
            editable.insert(cursorOffset, text);
            editable.setSpan(imageSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            editor.setSelection(spanEnd);
        }
    }

    @Override
    public void onEmoticonSelectorShown() {
        // Keeps the toolbar button's selected state in step with the panel;
        // onEmoticonSelectorHidden clears it again.
        emoticonButton.setSelected(true);
    }

    @Override
    public void onEmoticonSelectorHidden() {
        emoticonButton.setSelected(false);
    }

}
