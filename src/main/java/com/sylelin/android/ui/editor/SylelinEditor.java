/*
 * Runs the screen for writing a new sylelin, editing an existing one, or writing a private message
 * to one plurker. onCreate reads the intent extras and resolves the sylelin being edited. It then
 * builds PornFilter, EditorViews and RecipientPicker, wires them together and sizes the bottom
 * panel. Text from a share intent or a DEFAULT_CONTENT extra is then loaded into the composer.
 * onActivityResult sends each result on by request code: 0 and 1 rebuild the recipient picker's
 * two lists, 2 adds picked photos, and 1001 attaches or clears a poll. pickPhotos asks for any
 * missing storage and camera permissions before opening the photo selector. When every permission
 * comes back granted, onRequestPermissionsResult calls pickPhotos again.
 */
package com.sylelin.android.ui.editor;

import handlers.EditorClickHandler;

import uikit.PanelType;

import theme.ThemeColors;

import drawables.ThemedButtonBackground;

import images.ImageRequests;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.Plurks;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import state.ListState;

import callbacks.IndexedCallback;

import app.adapter.MenuPanelHolder;

import composer.ComposerContent;
import composer.PickerAdapter;
import composer.PickerItem;
import composer.PollData;
import composer.PornFilter;
import composer.EditorViews;
import composer.RecipientPicker;

import emoticons.EmoticonCallback;
import emoticons.EmoticonPanel;

import pl.droidsonroids.gif.GifImageView;

import activityutil.ActivityPermissions;

import contextutil.ContextPermissions;

import icons.IconText;

/**
 * EmoticonCallback calls are passed to emoticonProvider when it is set and are ignored before
 * then.
 */
public class SylelinEditor extends FragmentActivity implements EmoticonCallback {

    /**
     * Value of "OPTION" for the plain editor. The title text and startEditor both depend on it.
     */
    public static final int DEFAULT_OPTION = 0;

    public TextView submitButton;
    public EditorViews editorViews;
    public ObservableRecyclerView recyclerView;
    public GifImageView gifView;

    /**
     * Taken from editorViews in onCreate, so it is null before then. The emoticon callbacks check
     * for that.
     */
    public EmoticonPanel emoticonProvider = null;
    /**
     * Filled from the decor view in onCreate. Its top is subtracted when the panel height is
     * computed.
     */
    public final Rect visibleFrame = new Rect();
    /**
     * Cleared at the start of every pickPhotos call, so only the permissions still missing from
     * the latest check get requested.
     */
    public final ArrayList<String> pendingPermissions = new ArrayList();

    public int option = DEFAULT_OPTION;
    /**
     * -1 means no sylelin is being edited.
     */
    public long editId;
    public Sylelin editingSylelin = null;
    /**
     * Null means no poll is attached. Only the result for request 1001 sets it.
     */
    public PollData poll = null;

    public MenuPanelHolder editorHelper;
    public RecipientPicker recipientPicker;
    public PornFilter pornFilter;
    /**
     * Created along with the instance, so it already exists when onCreate hands it to
     * RecipientPicker.
     */
    public final IndexedCallback pickerCallback = new IndexedCallback(7, this);
    /**
     * One handler is shared by the cancel button, the submit button and EditorViews.
     */
    public final EditorClickHandler clickListener = new EditorClickHandler(25, this);
    public final ListState listState = new ListState(3);

    /**
     * Static so callers can toggle the whole form while a submission is pending. The submit button
     * and recipient picker always follow `enabled`. When an existing sylelin is being edited, the
     * photo, emoticon and privacy buttons are left as they are.
     */
    public static void setControlsEnabled(SylelinEditor editor, boolean enabled) {
        editor.submitButton.setEnabled(enabled);
        EditorViews views = editor.editorViews;
        Sylelin sylelin = views.sylelin;
        TextView languageButton = views.languageButton;
        TextView qualifierButton = views.qualifierButton;
        // A null sylelin in EditorViews means a new post, so every control follows enabled.
        if (sylelin == null) {
            views.addPhotoButton.setEnabled(enabled);
            views.emoticonButton.setEnabled(enabled);
            qualifierButton.setEnabled(enabled);
            languageButton.setEnabled(enabled);
            views.privacyButton.setEnabled(enabled);
        } else {
            // an edited sylelin only allows these two to change
            qualifierButton.setEnabled(enabled);
            languageButton.setEnabled(enabled);
        }
        editor.recipientPicker.setEnabled(enabled);
    }


    @Override
    public final void onEmoticonOrderChange(int from, int to, int flag) {
    }

    /**
     * Returns null when no emoticon panel has been set up yet.
     */
    @Override
    public final List getEmoticon(int index) {
        EmoticonPanel emoticonPanel = this.emoticonProvider;
        return emoticonPanel != null ? emoticonPanel.getEmoticon(index) : null;
    }

    @Override
    public final void onEmoticonClick(View view, int emoIndex, Emos emos, Drawable drawable) {
        EmoticonPanel emoticonPanel = this.emoticonProvider;
        if (emoticonPanel != null) {
            emoticonPanel.onEmoticonClick(view, emoIndex, emos, drawable);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ThemeColors.blend(-16777216, 0.2f, ThemeColors.current.getColor("header.background")));
        // Records the visible window area as it stands during onCreate. Only its top is used,
        // later on, for the panel height.
        window.getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        getWindow().setSoftInputMode(2);
        Intent intent = getIntent();
        this.option = intent.getIntExtra("OPTION", DEFAULT_OPTION);
        // -1 means no sylelin is being edited. PRIVATE_MESSAGE_TO_PLURKER uses the same sentinel for
        // "not a private message".
        this.editId = intent.getLongExtra("EDIT_ID", -1L);
        long privateMessageTo = intent.getLongExtra("PRIVATE_MESSAGE_TO_PLURKER", -1L);

        // The edited sylelin must be resolved before PornFilter, EditorViews and RecipientPicker are
        // built, because all three receive it.
        if (this.editId != -1L) {
            // If the lookup finds nothing, editingSylelin stays null and the rest of onCreate
            // treats this as a new sylelin.
            this.editingSylelin = Plurks.getInstance().get(this.editId);
        }

        this.pornFilter = new PornFilter(this);
        // A new sylelin starts with the filter off, while an edited one keeps its stored isPorn
        // flag.
        this.pornFilter.setPorn(this.editingSylelin != null ? this.editingSylelin.isPorn : false);

        setContentView(2131493107);
        ((TextView) findViewById(2131297390)).setText(getString(this.option == DEFAULT_OPTION ? 2131820779 : 2131820850));

        ((TextView) findViewById(2131297390)).setTextColor(ThemeColors.current.getColor("header.foreground"));

        // The third argument tells EditorViews whether this is a private message.
        this.editorViews = new EditorViews(this, this.editingSylelin, privateMessageTo != -1L, this.pornFilter);
        this.editorViews.clickHandler = this.clickListener;
        this.emoticonProvider = this.editorViews.emoticonPanel;
        this.recyclerView = (ObservableRecyclerView)findViewById(2131296808);

        this.recyclerView.setBackgroundColor(ThemeColors.current.getColor("body.background"));
        this.recyclerView.setScrollViewCallbacks(this.editorViews.scrollCallbacks);
        IndexedCallback pickerCallback = this.pickerCallback;
        boolean privateMessage = privateMessageTo != -1L;
        RecipientPicker recipientPicker;
        // A private message starts with the target plurker preselected as the fixed recipient.
        // Otherwise the picker is seeded from the edited sylelin, or from nothing for a new sylelin.
        if (privateMessage) {
            // The plurker must already be held by Plurkers.instance, because its id is read
            // straight away.
            Plurker plurker = Plurkers.instance.get(privateMessageTo);

            Friend friend = new Friend(plurker.id, plurker);
            View contentView = findViewById(android.R.id.content);
            // For a private message the fixed friend goes in the fifth argument and no sylelin is
            // given. The non-private branch passes the edited sylelin in the third argument
            // instead.
            RecipientPicker privatePicker = new RecipientPicker(this, contentView, null,null, friend, pickerCallback, this.pornFilter, true, true, true);
            recipientPicker = privatePicker;
        } else {
            View contentView = findViewById(android.R.id.content);
            RecipientPicker sylelinPicker = new RecipientPicker(this, contentView, this.editingSylelin, null, null, pickerCallback, this.pornFilter, true, true, true);
            recipientPicker = sylelinPicker;
        }

        this.recipientPicker = recipientPicker;
        // EditorViews is built before the picker exists, so it only gets the picker here, after
        // construction.
        this.editorViews.recipientPicker = this.recipientPicker;
        this.gifView = (GifImageView)findViewById(2131296819);
        findViewById(2131297392).setBackgroundColor(ThemeColors.current.getColor("header.background"));

        final TextView cancelButton = (TextView) findViewById(2131296468);
        cancelButton.setTextColor(ThemeColors.current.getColor("header.foreground"));
        cancelButton.setOnClickListener(this.clickListener);

        this.submitButton = (TextView) findViewById(2131297256);
        StateListDrawable background = new StateListDrawable();
        ThemedButtonBackground enabledDrawable = new ThemedButtonBackground(this);
        enabledDrawable.setColors(ThemeColors.primaryColor, ThemeColors.primaryColor);

        ThemedButtonBackground disabledDrawable = new ThemedButtonBackground(this);
        disabledDrawable.setColors(ThemeColors.inactiveColor, ThemeColors.inactiveColor);

        // StateListDrawable uses the first state set that matches. The empty set matches anything,
        // so it has to come after the enabled state, or the button would always look disabled.
        background.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        background.addState(new int[0], disabledDrawable);
        this.submitButton.setBackground(background);

        this.submitButton.setOnClickListener(this.clickListener);
        this.submitButton.setTextColor(-1);

        // Only runs for option 1 while an existing sylelin is being edited.
        if (this.option == 1 && this.editingSylelin != null) {
            ArrayList<Long> limitedToMembers = new ArrayList<Long>(this.editingSylelin.limitedToMembers);
            limitedToMembers.remove(Long.valueOf(User.INSTANCE.getUser().id));
            limitedToMembers.remove(Long.valueOf(0L));
        }

        String action = intent.getAction();
        String type = intent.getType();
        // A share intent with an image type adds one EXTRA_STREAM uri as a one-item photo list.
        // Plain text replaces the composer content. Any other type is ignored.
        if ("android.intent.action.SEND".equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                ComposerContent composerContent = this.editorViews.composer;
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(uri);
                composerContent.addPhotos(uris);
            } else if ("text/plain".equals(type)) {
                String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                ComposerContent composerContent = this.editorViews.composer;
                // Resets the composer's position, edited flag and items before the text is set, so
                // the shared text starts a fresh draft.
                composerContent.position = 0;
                composerContent.edited = false;
                composerContent.items.clear();
                TextView input = composerContent.input;
                input.setText("");
                input.setText(stringExtra);
            }
        }

        // Runs after the share handling, so DEFAULT_CONTENT replaces any shared text when both are
        // present.
        String defaultContent = intent.getStringExtra("DEFAULT_CONTENT");
        if (defaultContent != null) {
            ComposerContent composerContent = this.editorViews.composer;
            composerContent.position = 0;
            composerContent.edited = false;
            composerContent.items.clear();
            TextView input = composerContent.input;
            input.setText("");
            input.setText(defaultContent);
        }

        EditorViews editorViews = this.editorViews;
        Context context = editorViews.context;
        // Worked example: heightPixels 2000 gives 1200. A visibleFrame.top of 60 and an action bar
        // of 168 then give a panel height of 1200 - 60 - 168 = 972.
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
        int[] attrs = {android.R.attr.actionBarSize};
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs);
        // The action bar size comes back in pixels, and 0 is used if the theme does not define it.
        int dimension = (int) obtainStyledAttributes.getDimension(0, 0.0f);
        // The TypedArray must be recycled once it has been read.
        obtainStyledAttributes.recycle();
        int panelHeight = (maxHeight - this.visibleFrame.top) - dimension;
        View panel = editorViews.panel;
        panel.getLayoutParams().height = panelHeight;
        editorViews.panelHeight = panelHeight;
        panel.requestLayout();
        PickerAdapter pickerAdapter = this.recipientPicker.adapter;
        // The recipient list is capped at the same height as the panel.
        pickerAdapter.maxHeight = panelHeight;
        pickerAdapter.notifyDataSetChanged();
        ImageRequests.with(this).clear(this.gifView);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Back is consumed only when switchPanel(Hide) reports true.
        // Because of the short-circuit, other keys never touch the panel.
        if (keyCode != 4 || !this.editorViews.switchPanel(PanelType.Hide)) {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.editorViews.updateViews();
        RecipientPicker recipientPicker = this.recipientPicker;
        // The picker is refreshed only after its selection state exists.
        if (recipientPicker.selectionState != null) {
            recipientPicker.refresh();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // EditorViews writes and reads its own state in the same bundle, so saveState and
        // restoreState must agree on keys.
        this.editorViews.restoreState(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.editorViews.saveState(bundle);
    }

    /**
     * pid == -1 opens a normal sylelin editor. Any other value opens a private message to that
     * plurker. A null or empty str adds no DEFAULT_CONTENT.
     */
    public static void startEditor(long pid, Context context, String str) {
        Intent intent = new Intent();
        // OPTION is always 0 and no EDIT_ID is set, so this always opens a new sylelin, never an
        // edit.
        intent.putExtra("OPTION", DEFAULT_OPTION);
        if (pid != -1L) {
            intent.putExtra("PRIVATE_MESSAGE_TO_PLURKER", pid);
        }
        if (str != null && !str.isEmpty()) {
            intent.putExtra("DEFAULT_CONTENT", str);
        }
        intent.setClass(context, SylelinEditor.class);
        context.startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array does nothing at all. One -1 (PERMISSION_DENIED) is enough to
        // show the toast. The request code is not checked.
        if (grantResults.length > 0) {
            boolean mustBeGranted = true;
            for (int r : grantResults) {
                if (r == -1) mustBeGranted = false;
            }
            if (mustBeGranted) {
                // Calling pickPhotos again re-checks every permission. With all of them granted it
                // now opens the selector.
                pickPhotos();
            } else Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    public final void pickPhotos() {
        pendingPermissions.clear();
        // Worked example: on API 30 only READ_EXTERNAL_STORAGE and CAMERA are checked. On API 33
        // and later READ_MEDIA_IMAGES replaces the storage read, and WRITE_EXTERNAL_STORAGE is
        // checked only up to API 28.
        if (Build.VERSION.SDK_INT < 33) {
            if (ContextPermissions.checkPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        }
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextPermissions.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextPermissions.checkPermission(this, "android.permission.READ_MEDIA_IMAGES")
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add("android.permission.READ_MEDIA_IMAGES");
            }
        }
        // The camera permission is checked on every API level.
        if (ContextPermissions.checkPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add("android.permission.CAMERA");
        }
        if (pendingPermissions.size() > 0) {
            // Request code 0 comes back through onRequestPermissionsResult. It is not the same
            // channel as activity result code 0.
            ActivityPermissions.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);

        } else {
            final Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("multi_selection", true);
            // The picked photos come back as request 2 in onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 fills the picker's first recipient set and request 1 fills its second.
        // resultCode is not checked, so any returned data is applied, and a null data does
        // nothing.
        if (requestCode == 0 || requestCode == 1) {
            RecipientPicker recipientPicker = this.recipientPicker;
            if (data != null) {
                final ArrayList selected = (ArrayList) data.getSerializableExtra("selected_friend");
                final ArrayList cliqueResult = data.getStringArrayListExtra("selected_clique");
                final HashSet cliquesSecond = recipientPicker.secondCliqueNames;
                HashSet friendsSecond = recipientPicker.secondFriendIds;
                HashSet cliquesFirst = recipientPicker.firstCliqueNames;
                HashSet friendsFirst = recipientPicker.firstFriendIds;
                // Each set is cleared before it is filled, so a missing extra leaves that set
                // empty.
                if (requestCode == 0) {
                    friendsFirst.clear();
                    if (selected != null) friendsFirst.addAll(selected);
                    cliquesFirst.clear();
                    if (cliqueResult != null) cliquesFirst.addAll(cliqueResult);
                } else {
                    friendsSecond.clear();
                    if (selected != null) friendsSecond.addAll(selected);
                    cliquesSecond.clear();
                    if (cliqueResult != null) cliquesSecond.addAll(cliqueResult);
                }

                // The Friend lists are rebuilt only while the picker has a friends map.
                recipientPicker.refresh();
                PickerAdapter pickerAdapter = recipientPicker.adapter;
                if (recipientPicker.friends != null) {
                    CliqueController cliqueController = CliqueController.INSTANCE;
                    // Using a HashSet removes duplicate ids. A friend picked directly who also
                    // belongs to a chosen clique is added only once.
                    HashSet ids = new HashSet();
                    ids.addAll(friendsFirst);

                    Iterator cliqueIterator = cliquesFirst.iterator();
                    while (cliqueIterator.hasNext()) {
                        String name = (String) cliqueIterator.next();
                        List otherAtCliques = cliqueController.getCliqueMember(name);
                        if (otherAtCliques != null && !otherAtCliques.isEmpty()) {
                            ids.addAll(otherAtCliques);
                        }
                    }

                    ArrayList first = recipientPicker.firstFriends;
                    first.clear();
                    Iterator idIterator = ids.iterator();
                    while (idIterator.hasNext()) {
                        Long id = (Long) idIterator.next();
                        // Each id is looked up first in friends and then in extraFriends. Ids
                        // found in neither are dropped.
                        Friend friend = (Friend) recipientPicker.friends.get(id.longValue());
                        if (friend == null) {
                            friend = (Friend) recipientPicker.extraFriends.get(id.longValue());
                        }
                        if (friend != null) {
                            first.add(friend);
                        }
                    }

                    // The same set is reused for the second list after being cleared.
                    ids.clear();
                    ids.addAll(friendsSecond);
                    Iterator secondCliqueIterator = cliquesSecond.iterator();
                    while (secondCliqueIterator.hasNext()) {
                        String name = (String) secondCliqueIterator.next();
                        List otherAtCliques = cliqueController.getCliqueMember(name);
                        if (otherAtCliques != null && !otherAtCliques.isEmpty()) {
                            ids.addAll(otherAtCliques);
                        }
                    }

                    ArrayList second = recipientPicker.secondFriends;
                    second.clear();
                    Iterator secondIdIterator = ids.iterator();
                    while (secondIdIterator.hasNext()) {
                        Long id = (Long) secondIdIterator.next();
                        Friend friend = (Friend) recipientPicker.friends.get(id.longValue());
                        if (friend == null) {
                            friend = (Friend) recipientPicker.extraFriends.get(id.longValue());
                        }
                        if (friend != null) {
                            second.add(friend);
                        }
                    }
                    pickerAdapter.notifyDataSetChanged();
                }

                // For the second list only: if it is non-empty and the first label matches one
                // resource, another entry is selected. Items carrying that first label are enabled
                // only while the second list is empty.
                if (requestCode == 1) {
                    ArrayList second = pickerAdapter.picker.secondFriends;
                    int itemLabel = ((Integer) pickerAdapter.labels.get(0));
                    if (!second.isEmpty() && itemLabel == 2131821719) {
                        pickerAdapter.select(2131821195);
                    }
                    Iterator itemIterator = pickerAdapter.items.iterator();
                    while (itemIterator.hasNext()) {
                        PickerItem pickerItem = (PickerItem) itemIterator.next();
                        if (pickerItem.labelRes == 2131821719) {
                            boolean enabled = second.isEmpty();
                            pickerItem.enabled = enabled;
                        }
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == -1) {
            // On RESULT_OK the selector is expected to return data with a "selected_photo" list.
            final ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("selected_photo");
            this.editorViews.composer.addPhotos(parcelableArrayListExtra);
        } else if (requestCode == 1001 && resultCode == -1) {
            // A missing or unparseable result leaves poll null, which detaches any earlier poll.
            final String stringExtra = data.getStringExtra("POLL_EDITOR_RESULT");
            PollData pollData = null;
            if (stringExtra != null) {
                pollData = PollData.parse(stringExtra);
            }
            this.poll = pollData;
            EditorViews editorViews = this.editorViews;
            TextView pollButton = editorViews.pollButton;
            // The last argument is empty when no poll is attached and a mark when one is, so the
            // button shows whether a poll is set.
            SpannableStringBuilder pollLabel = IconText.build(20, DEFAULT_OPTION, "\uf06c", pollData == null ? "" : "\u2713");
            pollButton.setText(pollLabel);
        }
    }
}
