/*
 * Runs a screen for writing a new sylelin or editing an existing one, with support for content
 * shared from other apps. onCreate inflates the layout, makes sure each required child view
 * exists, and builds a ContentBinding. It then creates one AdultContentState, the
 * SylelinEditorView controller and a PrivacySelector, sizes the editor panel, and fills the editor
 * from a share intent or a DEFAULT_CONTENT extra. The lifecycle callbacks and the public helpers
 * later read the fields set in onCreate, so each of them depends on onCreate having finished.
 * Three activity result launchers route photo-selector, camera and permission results to
 * EditorCallback instances that differ only by their code. Coroutines work against a
 * TimelineViewModel that is created lazily on first use.
 */
package com.sylelin.android.kotlin.editor.view;

import app.adapter.DialogUtils;
import app.adapter.MenuPanelHolder;
import app.analytics.AnalyticsHelper;
import app.binding.CardInfoBinding;
import app.blocklist.DispatchListener;
import app.callbacks.NotificationParams;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;
import app.editor.input2.ThemeColors2;
import app.editor.privacy.AdultContentState;
import app.editor.privacy.EditorTextController;
import app.editor.privacy.SylelinEditorView;
import app.editor.privacy.PrivacySelector;
import app.emoticon2.EmoticonPickerListener;
import app.feed.flow.SylelinRepository;
import app.flow.pages.AnonymousPermissionCoroutine;
import app.flow.pages.TimelineViewModel;
import app.flow9.DependencyProvider;
import app.privacy.ui.PrivacyAdapter;
import app.profile.model.SylelinEntity;


import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.b0_2;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.LazyThreadSafetyMode;
import loader.BitmapLoader;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import sylelin.editor.callbacks.EditorCallback;
import sylelin.editor.callbacks.PollData;
import sylelin.editor.callbacks.EditorLaunchCoroutine;
import sylelin.editor.callbacks.EditorStateCoroutine;
import sylelin.editor.callbacks.EditorEventCoroutine;

import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;

import yd.z_2;

/**
 * Editor screen for adding (option 0) or editing a sylelin. Emoticon picker events are forwarded to
 * the editor controller's emoticon selector. All controller fields are created in onCreate and
 * must not be read before it runs.
 */
public final class SylelinEditorActivity extends BaseActivity implements EmoticonPickerListener {

    /**
     * Built once in onCreate around the edited sylelin, the screen name and the shared
     * adult-content state. Every later reader checks it for null first, and when it is unset that
     * reader ends in a throw instead of using it.
     */
    public SylelinEditorView editorLayoutController;

    /**
     * Looked up in the repository by the EDIT_ID extra. A null value is what makes the editor and
     * the privacy selector treat the post as new.
     */
    public SylelinEntity editedSylelin;
    public PollData mediaController;
    /**
     * Filled from the OPTION extra, falling back to DEFAULT_OPTION. It picks the title, the screen
     * name used for analytics and the screen name used in the email-not-confirmed dialog.
     */
    public int option;

    /**
     * Holds only the six views onCreate keeps: back button, list, loading view, send button, title
     * and top bar. It is assigned before setContentView, and the other lookups are used only to
     * prove their views exist.
     */
    public ContentBinding viewBinding;
    /**
     * This single instance goes to both the editor view and the privacy selector. Whatever one of
     * them sets through it is therefore what the other sees.
     */
    public AdultContentState adultContentValue;
    /**
     * Built in onCreate either around a private-message recipient or around editedSylelin. The
     * editor view also gets a reference to it, so both controllers share it.
     */
    public PrivacySelector settingListController;
    /**
     * Filled in onCreate from the window's visible display frame before the content view is set.
     * Its top offset is later subtracted from the editor panel height.
     */
    public final Rect visibleFrameRect = new Rect();

    /**
     * Registered in onCreate with EditorCallback code 0. launchPhotoSelector starts it only after
     * every permission it checks is already granted.
     */
    public ActivityResultLauncher photoSelectorLauncher;
    /**
     * Registered in onCreate with EditorCallback code 2. It is launched with only the permissions
     * that are missing at the time of the call.
     */
    public ActivityResultLauncher requestPhotoPermissionsLauncher;
    public ActivityResultLauncher cameraLauncher;

    public MenuPanelHolder sharedState;
    /**
     * Reused scratch list that launchPhotoSelector clears and refills on every call. Between calls
     * it holds the permissions that were missing at the most recent check.
     */
    public final ArrayList permissionsToRequest = new ArrayList();
    /**
     * The view model is built on the first getViewModel call and then reused.
     * LazyThreadSafetyMode.NONE means the lazy value is not synchronized, so it should be read
     * from one thread only.
     */
    public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(8, this));

    /**
     * Static helper that hides the loading view with GONE (8). Any code holding the activity can
     * call it, but viewBinding must already be set by onCreate.
     */
    public static final void hideLoadingView(SylelinEditorActivity activity) {
        ContentBinding viewBinding = activity.viewBinding;
        if (viewBinding == null) {
            id.k.l("viewBinding");
            throw null;
        }
        ((SylelinLoadingView) viewBinding.loadingView).setVisibility(8);
    }

    /**
     * Counterpart of hideLoadingView that shows the loading view with VISIBLE (0). It has the same
     * requirement that viewBinding has been set.
     */
    public static final void showLoadingView(SylelinEditorActivity activity) {
        ContentBinding viewBinding = activity.viewBinding;
        if (viewBinding == null) {
            id.k.l("viewBinding");
            throw null;
        }
        ((SylelinLoadingView) viewBinding.loadingView).setVisibility(0);
    }

    /**
     * Passes the tab index on to the editor controller's emoticon selector and returns that
     * selector's list unchanged.
     */
    @Override
    public final List getEmoticon(int index) {
        SylelinEditorView view = this.editorLayoutController;
        if (view == null) {
            id.k.l("editorLayoutController");
            throw null;
        }
        return view.getEmoticonSelector().getEmoticon(index);
    }

    /**
     * The first call triggers creation through the lazy holder, and later calls return the same
     * instance, cast to TimelineViewModel.
     */
    public final TimelineViewModel getViewModel() {
        return (TimelineViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    /**
     * Applies one flag to the send button, then to the editor's input controls, then to the
     * privacy selector's items. Callers can use it to lock or unlock the whole form in one step.
     */
    public final void setSendEnabled(boolean enabled) {
        ContentBinding viewBinding = this.viewBinding;
        if (viewBinding == null) {
            id.k.l("viewBinding");
            throw null;
        }
        ((TextView) viewBinding.sendButton).setEnabled(enabled);
        SylelinEditorView view = this.editorLayoutController;
        if (view == null) {
            id.k.l("editorLayoutController");
            throw null;
        }
        // The account state decides which controls follow the flag. With no account, the edit
        // text, close, emoticon, keyboard and search buttons all change. With an account, only the
        // emoticon and keyboard buttons change. For example, setSendEnabled(false) with an account
        // set leaves the edit text enabled.
        boolean noAccount = view.account == null;
        TextView keyboardButton = view.keyboardButton;
        TextView emoticonButton = view.emoticonButton;
        if (noAccount) {
            view.getEditText().setEnabled(enabled);
            view.closeButton.setEnabled(enabled);
            emoticonButton.setEnabled(enabled);
            keyboardButton.setEnabled(enabled);
            view.searchButton.setEnabled(enabled);
        } else {
            emoticonButton.setEnabled(enabled);
            keyboardButton.setEnabled(enabled);
        }
        // The privacy items get the same boolean as their checked state, so disabling send also
        // passes false to setAllItemsChecked.
        PrivacySelector privacySelector = this.settingListController;
        if (privacySelector != null) {
            privacySelector.setAllItemsChecked(enabled);
        } else {
            id.k.l("settingListController");
            throw null;
        }
    }

    /**
     * Turns a posting error code into a dialog. Only email-not-confirmed gets the screen dialog
     * keyed by add or edit; every other code gets a simple dialog with a close button.
     */
    public final void showPostError(String error) {
        // This case returns early, so none of the message mapping below runs for it.
        if (id.k.a(error, "email-not-confirmed")) {
            DialogUtils.showScreenDialog(this, this.option == 0 ? "sylelin_editor_add" : "sylelin_editor_edit", "sylelin_editor_send_sylelin", null, null);
            return;
        }
        // The checks run in order. A code that passes the qd.s_2.V test against the day-limit
        // code, or that equals anon-sylelin-not-eligible, shows the anonymous-limit tip. The exact
        // anonymous-timeline permission code shows its own message. Any other value falls back to
        // the general error text.
        String str = qd.s_2.V(error, "anon-sylelin-exceed-day-limit", true) || id.k.a(error, "anon-sylelin-not-eligible") ? getString(R.string.tips_anon_sylelin_exceed_limit_content) : id.k.a(error, "NO_PERMISSION_TO_POST_TO_ANONYMOUS_TIMELINE") ? getString(R.string.editor_no_permission_anonymous_sylelin) : getString(R.string.general_error);
        id.k.c(str);
        // The dialog gets no title, and its only button is labelled with the close string.
        DialogUtils.showSimpleDialog(this, str, null, getString(R.string.general_close));
    }

    /**
     * Checks the permissions the photo picker needs for this Android level and either requests the
     * missing ones or opens PhotoSelectorActivity. It never does both in one call, so after a
     * request the picker opens only if the permission result leads to another call.
     */
    public final void launchPhotoSelector() {
        // Clearing first keeps permissions from an earlier call out of this request.
        this.permissionsToRequest.clear();
        // ContextCompat.checkSelfPermission returns 0 when a permission is granted, so a nonzero
        // result means it is missing. Read storage is checked only below API 33.
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            this.permissionsToRequest.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // Write storage is checked only up to API 28. On API 28 with nothing granted, the request
        // holds read storage, write storage and camera.
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            this.permissionsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // From API 33 on, media image read replaces the storage permissions. For example, on API
        // 34 with nothing granted, the request holds media images and camera.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
            this.permissionsToRequest.add("android.permission.READ_MEDIA_IMAGES");
        }
        // Camera is checked at every API level.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            this.permissionsToRequest.add("android.permission.CAMERA");
        }
        // When anything is missing, the whole list is launched as one String array, and the method
        // returns without opening the picker.
        if (!this.permissionsToRequest.isEmpty()) {
            ActivityResultLauncher permissionsLauncher = this.requestPhotoPermissionsLauncher;
            if (permissionsLauncher != null) {
                permissionsLauncher.launch(this.permissionsToRequest.toArray(new String[0]));
                return;
            } else {
                id.k.l("requestPhotoPermissionsLauncher");
                throw null;
            }
        }
        ActivityResultLauncher selectorLauncher = this.photoSelectorLauncher;
        if (selectorLauncher != null) {
            // The selector is started with multi_selection set to true.
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("multi_selection", true);
            selectorLauncher.launch(intent);
        } else {
            id.k.l("photoSelectorLauncher");
            throw null;
        }
    }

    /**
     * Order matters in this method. Window setup and the option come first. Then the views are
     * looked up and bound, the controllers are built using editedSylelin, the panel is sized,
     * content is injected, and finally the launchers and coroutines are registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colour comes from ThemeColors2.blendColors applied to the header background
        // colour.
        getWindow().setStatusBarColor(ThemeColors2.blendColors(-16777216, 0.2f, this.headerBackgroundColor));
        // The frame is captured here, before setContentView, and its top is used later when sizing
        // the panel.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(this.visibleFrameRect);
        // Soft input mode 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard does not pop up when the
        // screen opens.
        getWindow().setSoftInputMode(2);

        // option 0, the default, means adding a new sylelin. Any other value selects the edit title
        // and the edit screen name.
        this.option = getIntent().getIntExtra("OPTION", DEFAULT_OPTION);
        // The layout is inflated with no parent and not attached. The root is cast to
        // CustomRootLayout and set as the content view only after every lookup succeeds.
        View rootView = getLayoutInflater().inflate(R.layout.activity_sylelin_editor, null, false);
        // viewId is updated just before each lookup. When a lookup returns null, viewId still
        // names that view, and the error built after the chain reports it.
        int viewId = 2131296395;
        // Lookups that are only compared against null are required views the activity does not
        // keep. Their absence still aborts onCreate.
        if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
            viewId = R.id.back_btn;
            TextView backButton = (TextView) kd.a_2.w(rootView, viewId);
            if (backButton != null) {
                viewId = R.id.bottom_button_panel;
                if (((RelativeLayout) kd.a_2.w(rootView, viewId)) != null) {
                    viewId = R.id.disable_send_mask;
                    if (((LinearLayout) kd.a_2.w(rootView, viewId)) != null) {
                        viewId = R.id.extra_info;
                        if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                            viewId = R.id.extra_info_bar;
                            if (((ImageView) kd.a_2.w(rootView, viewId)) != null) {
                                viewId = R.id.loading_mask;
                                if (kd.a_2.w(rootView, viewId) != null) {
                                    viewId = R.id.loading_mask_container;
                                    if (((FrameLayout) kd.a_2.w(rootView, viewId)) != null) {
                                        CustomRootLayout customRootLayout = (CustomRootLayout) rootView;
                                        viewId = R.id.sylelin_editor_autocomplete;
                                        if (((LinearLayout) kd.a_2.w(rootView, viewId)) != null) {
                                            viewId = R.id.sylelin_editor_card_info;
                                            View cardInfoView = kd.a_2.w(rootView, viewId);
                                            if (cardInfoView != null) {
                                                // The card info view is bound, but the binding it
                                                // returns is not stored.
                                                CardInfoBinding.bind(cardInfoView);
                                                viewId = R.id.list;
                                                ObservableRecyclerView observableRecyclerView = (ObservableRecyclerView) kd.a_2.w(rootView, viewId);
                                                if (observableRecyclerView != null) {
                                                    viewId = R.id.sylelin_editor_loading_view;
                                                    SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) kd.a_2.w(rootView, viewId);
                                                    if (sylelinLoadingView != null) {
                                                        viewId = R.id.editor_text;
                                                        if (((EditText) kd.a_2.w(rootView, viewId)) != null) {
                                                            viewId = R.id.privacy_description;
                                                            if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                viewId = R.id.progress;
                                                                if (((ProgressBar) kd.a_2.w(rootView, viewId)) != null) {
                                                                    viewId = R.id.send_btn;
                                                                    TextView sendButton = (TextView) kd.a_2.w(rootView, viewId);
                                                                    if (sendButton != null) {
                                                                        viewId = R.id.tab_image;
                                                                        if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                            viewId = R.id.tab_setting;
                                                                            if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                                viewId = R.id.title;
                                                                                TextView titleView = (TextView) kd.a_2.w(rootView, viewId);
                                                                                if (titleView != null) {
                                                                                    viewId = R.id.top_bar;
                                                                                    RelativeLayout topBar = (RelativeLayout) kd.a_2.w(rootView, viewId);
                                                                                    if (topBar != null) {
                                                                                        viewId = R.id.top_coin;
                                                                                        if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                                            viewId = R.id.top_coin_title;
                                                                                            if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                                                viewId = R.id.top_coin_view;
                                                                                                if (((SylelinTextButton) kd.a_2.w(rootView, viewId)) != null) {
                                                                                                    viewId = R.id.top_notification;
                                                                                                    if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                                                        viewId = R.id.top_setting;
                                                                                                        if (((TextView) kd.a_2.w(rootView, viewId)) != null) {
                                                                                                            viewId = R.id.viewpager;
                                                                                                            if (((ViewPager) kd.a_2.w(rootView, viewId)) != null) {
                                                                                                                // Only the six views needed later are copied into
                                                                                                                // the binding. Other needed views, such as the list,
                                                                                                                // are kept in locals.
                                                                                                                ContentBinding binding = new ContentBinding();
                                                                                                                binding.backButton = backButton;
                                                                                                                binding.content = observableRecyclerView;
                                                                                                                binding.loadingView = sylelinLoadingView;
                                                                                                                binding.sendButton = sendButton;
                                                                                                                binding.title = titleView;
                                                                                                                binding.topBar = topBar;
                                                                                                                this.viewBinding = binding;
                                                                                                                // The content view is set only after the binding is
                                                                                                                // assigned, so no path shows a layout whose binding
                                                                                                                // is missing.
                                                                                                                setContentView(customRootLayout);
                                                                                                                ContentBinding viewBinding = this.viewBinding;
                                                                                                                if (viewBinding == null) {
                                                                                                                    id.k.l("viewBinding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((RelativeLayout) viewBinding.topBar).setBackgroundColor(this.headerBackgroundColor);
                                                                                                                TextView titleText = (TextView) viewBinding.title;
                                                                                                                titleText.setText(getString(this.option == 0 ? R.string.tab_add_sylelin : R.string.tab_edit_sylelin));
                                                                                                                titleText.setTextColor(this.headerForegroundColor);
                                                                                                                observableRecyclerView.setBackgroundColor(this.bodyBackgroundColor);
                                                                                                                TextView backText = (TextView) viewBinding.backButton;
                                                                                                                backText.setTextColor(this.headerForegroundColor);
                                                                                                                // The back button shares onClickListener with the
                                                                                                                // send button and the editor view.
                                                                                                                backText.setOnClickListener(this.onClickListener);
                                                                                                                // StateListDrawable uses the first state set that
                                                                                                                // matches. The enabled entry has to come before the
                                                                                                                // empty set, which matches any state. A disabled
                                                                                                                // send button therefore shows the subtle circle and
                                                                                                                // an enabled one the accent circle.
                                                                                                                StateListDrawable stateListDrawable = new StateListDrawable();
                                                                                                                Context applicationContext = getApplicationContext();
                                                                                                                CircleBackgroundDrawable enabledBackground = new CircleBackgroundDrawable(applicationContext);
                                                                                                                enabledBackground.setColors(ThemeColors2.accentColor, ThemeColors2.accentColor);
                                                                                                                stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledBackground);
                                                                                                                CircleBackgroundDrawable defaultBackground = new CircleBackgroundDrawable(applicationContext);
                                                                                                                defaultBackground.setColors(ThemeColors2.subtleColor, ThemeColors2.subtleColor);
                                                                                                                stateListDrawable.addState(new int[0], defaultBackground);
                                                                                                                TextView sendText = (TextView) viewBinding.sendButton;
                                                                                                                sendText.setBackground(stateListDrawable);
                                                                                                                sendText.setTextColor(-1);
                                                                                                                sendText.setOnClickListener(this.onClickListener);
                                                                                                                // A missing EDIT_ID gives -1, which is passed
                                                                                                                // unchanged to the repository lookup.
                                                                                                                long editId = getIntent().getLongExtra("EDIT_ID", -1L);
                                                                                                                // EDIT_ID defaults to -1. Whether the editor treats
                                                                                                                // this as a new sylelin depends on editedSylelin being
                                                                                                                // null, not on option. The title and screen name, in
                                                                                                                // contrast, depend only on option, so the two can
                                                                                                                // disagree if a caller passes an inconsistent
                                                                                                                // intent.
                                                                                                                this.editedSylelin = ((SylelinRepository) getViewModel().userRepository).getSylelin(editId);
                                                                                                                AdultContentState adultContentState = new AdultContentState(this);
                                                                                                                SylelinEntity sylelinEntity = this.editedSylelin;
                                                                                                                // The adult-content flag starts on only when an
                                                                                                                // existing sylelin is being edited and that sylelin is
                                                                                                                // marked isPorn. A new sylelin always starts with it
                                                                                                                // off.
                                                                                                                adultContentState.setEnabled(sylelinEntity != null && sylelinEntity.isPorn);
                                                                                                                this.adultContentValue = adultContentState;
                                                                                                                // Any value other than the default -1 marks the
                                                                                                                // editor as a private message. This holds even when
                                                                                                                // no plurker with that id is found below.
                                                                                                                long privateMessagePlurkerId = getIntent().getLongExtra("PRIVATE_MESSAGE_TO_PLURKER", -1L);
                                                                                                                SylelinEntity editingSylelin = this.editedSylelin;
                                                                                                                String screenName = this.option == 0 ? "sylelin_editor_add" : "sylelin_editor_edit";
                                                                                                                boolean isPrivateMessage = privateMessagePlurkerId != -1;
                                                                                                                boolean isNewSylelin = editingSylelin == null;
                                                                                                                AdultContentState adultContent = this.adultContentValue;
                                                                                                                if (adultContent == null) {
                                                                                                                    id.k.l("adultContentValue");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The editor view gets the sylelin being edited
                                                                                                                // (null when new), the screen name, both flags and
                                                                                                                // the shared adult-content state.
                                                                                                                SylelinEditorView sylelinEditorView = new SylelinEditorView(this, editingSylelin, screenName, isPrivateMessage, isNewSylelin, adultContent, new NotificationParams(this));
                                                                                                                // The member-list hook gets the same click listener
                                                                                                                // used by the back and send buttons.
                                                                                                                sylelinEditorView.memberListFragment = this.onClickListener;
                                                                                                                this.editorLayoutController = sylelinEditorView;
                                                                                                                ContentBinding contentBinding = this.viewBinding;
                                                                                                                if (contentBinding == null) {
                                                                                                                    id.k.l("viewBinding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((ObservableRecyclerView) contentBinding.content).setScrollViewCallbacks(sylelinEditorView.scrollListener);
                                                                                                                // A private-message plurker id that is not found
                                                                                                                // here falls into the else branch. In that case the
                                                                                                                // selector is built from editedSylelin instead of a
                                                                                                                // single recipient.
                                                                                                                Plurker plurker = Plurkers.instance.get(privateMessagePlurkerId);
                                                                                                                // Both selector branches get the same editorCallback
                                                                                                                // and the same three true flags. They differ only in
                                                                                                                // passing the Friend or the edited sylelin.
                                                                                                                DispatchListener callback = this.editorCallback;
                                                                                                                PrivacySelector privacySelector;
                                                                                                                if (plurker != null) {
                                                                                                                    Friend friend = new Friend(plurker.id, plurker);
                                                                                                                    View contentView = findViewById(android.R.id.content);
                                                                                                                    AdultContentState adultContentForPrivacy = this.adultContentValue;
                                                                                                                    if (adultContentForPrivacy == null) {
                                                                                                                        id.k.l("adultContentValue");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // With a known recipient, the selector gets only the
                                                                                                                    // Friend and no sylelin to edit, so a private message
                                                                                                                    // ignores any editedSylelin.
                                                                                                                    privacySelector = new PrivacySelector(contentView, null, null, friend, callback, adultContentForPrivacy, true, true, true);
                                                                                                                } else {
                                                                                                                    View contentView = findViewById(android.R.id.content);
                                                                                                                    SylelinEntity sylelinToEdit = this.editedSylelin;
                                                                                                                    AdultContentState adultContentForPrivacy = this.adultContentValue;
                                                                                                                    if (adultContentForPrivacy == null) {
                                                                                                                        id.k.l("adultContentValue");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    privacySelector = new PrivacySelector(contentView, sylelinToEdit, null, null, callback, adultContentForPrivacy, true, true, true);
                                                                                                                }
                                                                                                                // The selector is stored on the activity and also on
                                                                                                                // the editor view, so setSendEnabled, onStart and
                                                                                                                // the editor all work on the same instance.
                                                                                                                this.settingListController = privacySelector;
                                                                                                                SylelinEditorView editorController = this.editorLayoutController;
                                                                                                                if (editorController == null) {
                                                                                                                    id.k.l("editorLayoutController");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                editorController.privacySelector = privacySelector;
                                                                                                                Rect visibleFrame = this.visibleFrameRect;
                                                                                                                id.k.f(visibleFrame, "visibleFrameRect");
                                                                                                                // The panel is capped at 60% of the screen height.
                                                                                                                // For example, with 2000 px, maxHeight is 1200.
                                                                                                                int maxHeight = (int) (editorController.getContext().getResources().getDisplayMetrics().heightPixels * 0.6f);
                                                                                                                TypedArray typedArray = editorController.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
                                                                                                                id.k.e(typedArray, "obtainStyledAttributes(...)");
                                                                                                                // If the theme lacks actionBarSize, the height is 0.
                                                                                                                // The TypedArray is recycled as soon as the value is
                                                                                                                // read.
                                                                                                                int actionBarSize = (int) typedArray.getDimension(0, 0.0f);
                                                                                                                typedArray.recycle();
                                                                                                                // Panel height: 60% of the screen minus the status bar and action bar
                                                                                                                int panelHeight = maxHeight - (visibleFrame.top + actionBarSize);
                                                                                                                View panelView = editorController.toolbarLayout;
                                                                                                                panelView.getLayoutParams().height = panelHeight;
                                                                                                                // savedHeight keeps the computed value in the editor
                                                                                                                // view. requestLayout then applies the new layout
                                                                                                                // height.
                                                                                                                editorController.savedHeight = panelHeight;
                                                                                                                panelView.requestLayout();
                                                                                                                PrivacyAdapter privacyAdapter = privacySelector.optionsAdapter;
                                                                                                                // The privacy adapter's header gets the same height,
                                                                                                                // and the list is refreshed so the new header height
                                                                                                                // takes effect.
                                                                                                                privacyAdapter.headerHeight = panelHeight;
                                                                                                                privacyAdapter.notifyDataSetChanged();
                                                                                                                // Only a SEND action that carries a MIME type is
                                                                                                                // handled. Other actions, or a missing type, skip
                                                                                                                // straight to the DEFAULT_CONTENT step.
                                                                                                                String action = getIntent().getAction();
                                                                                                                String type = getIntent().getType();
                                                                                                                if ("android.intent.action.SEND".equals(action) && type != null) {
                                                                                                                    // Types that qd.s_2.a0 accepts with "image/" take
                                                                                                                    // the image branch. The single STREAM Uri is wrapped
                                                                                                                    // in a one-item list and inserted, and a missing Uri
                                                                                                                    // inserts nothing.
                                                                                                                    if (qd.s_2.a0(type, "image/", false)) {
                                                                                                                        Uri uri = IntentCompat.getParcelableExtra(getIntent(), "android.intent.extra.STREAM", Uri.class);
                                                                                                                        if (uri != null) {
                                                                                                                            EditorInputHost editorInputHost = this.editorLayoutController;
                                                                                                                            if (editorInputHost == null) {
                                                                                                                                id.k.l("editorLayoutController");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            EditorTextController imageController = editorInputHost.getInputController();
                                                                                                                            ArrayList images = new ArrayList();
                                                                                                                            images.add(uri);
                                                                                                                            imageController.insertImages(images);
                                                                                                                        }
                                                                                                                    } else if ("text/plain".equals(type)) {
                                                                                                                        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
                                                                                                                        EditorInputHost sharedTextHost = this.editorLayoutController;
                                                                                                                        if (sharedTextHost == null) {
                                                                                                                            id.k.l("editorLayoutController");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        EditorTextController textController = sharedTextHost.getInputController();
                                                                                                                        // The controller's link length, match flag and image uris
                                                                                                                        // are reset and the view is emptied before the new
                                                                                                                        // text goes in. This way the shared text replaces
                                                                                                                        // whatever the editor held rather than adding to it.
                                                                                                                        // The extra may be absent, in which case null is
                                                                                                                        // passed to setText.
                                                                                                                        textController.linkLength = 0;
                                                                                                                        textController.hasMatch = false;
                                                                                                                        textController.uris.clear();
                                                                                                                        TextView textView = textController.editText;
                                                                                                                        textView.setText("");
                                                                                                                        textView.setText(stringExtra);
                                                                                                                    }
                                                                                                                }
                                                                                                                // This runs after the share handling and performs
                                                                                                                // the same reset before setting text. When present,
                                                                                                                // DEFAULT_CONTENT therefore replaces any text a
                                                                                                                // shared-text intent put in.
                                                                                                                String defaultContent = getIntent().getStringExtra("DEFAULT_CONTENT");
                                                                                                                if (defaultContent != null) {
                                                                                                                    EditorInputHost defaultContentHost = this.editorLayoutController;
                                                                                                                    if (defaultContentHost == null) {
                                                                                                                        id.k.l("editorLayoutController");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    EditorTextController textController = defaultContentHost.getInputController();
                                                                                                                    textController.linkLength = 0;
                                                                                                                    textController.hasMatch = false;
                                                                                                                    textController.uris.clear();
                                                                                                                    TextView textView = textController.editText;
                                                                                                                    textView.setText("");
                                                                                                                    textView.setText(defaultContent);
                                                                                                                }
                                                                                                                // Registration has to happen in onCreate, because
                                                                                                                // the activity result API requires launchers to be
                                                                                                                // registered before the activity is started. The
                                                                                                                // photo selector and camera launchers share one
                                                                                                                // contract argument and differ only in their
                                                                                                                // EditorCallback code.
                                                                                                                this.photoSelectorLauncher = registerForActivityResult(new b0_2(3), new EditorCallback(this, 0));
                                                                                                                this.cameraLauncher = registerForActivityResult(new b0_2(3), new EditorCallback(this, 1));
                                                                                                                this.requestPhotoPermissionsLauncher = registerForActivityResult(new b0_2(1), new EditorCallback(this, 2));
                                                                                                                // Each of the three editor coroutines is given this
                                                                                                                // activity and passed to com.bumptech.glide.c_2.B.
                                                                                                                // This happens last, after every controller they
                                                                                                                // could use has been created.
                                                                                                                com.bumptech.glide.c_2.B(this, new EditorLaunchCoroutine(this, null));
                                                                                                                com.bumptech.glide.c_2.B(this, new EditorEventCoroutine(this, null));
                                                                                                                com.bumptech.glide.c_2.B(this, new EditorStateCoroutine(this, null));
                                                                                                                // This is the only normal exit. Any missing view
                                                                                                                // skips past it to the error below.
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the last viewId tried is added to the message, so the exception
        // names the view the layout is missing.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Forwards the click, with its position, emoticon and drawable, to the editor's emoticon
     * selector. The three arguments are checked before the forward.
     */
    @Override
    public final void onEmoticonClick(View view, int position, Emos emoticon, Drawable drawable) {
        id.k.f(view, "view");
        id.k.f(emoticon, "emoticon");
        id.k.f(drawable, "drawable");
        SylelinEditorView controller = this.editorLayoutController;
        if (controller != null) {
            controller.getEmoticonSelector().onEmoticonClick(view, position, emoticon, drawable);
        } else {
            id.k.l("editorLayoutController");
            throw null;
        }
    }

    @Override
    public final void onEmoticonOrderChange(int tab, int from, int to) {
        SylelinEditorView view = this.editorLayoutController;
        if (view == null) {
            id.k.l("editorLayoutController");
            throw null;
        }
        view.getEmoticonSelector();
    }

    /**
     * Key code 4 is the back key. If switching the input mode to Hide returns true, the release is
     * consumed and the activity stays open. Otherwise normal back handling runs.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        id.k.f(event, "event");
        if (keyCode == 4) {
            SylelinEditorView controller = this.editorLayoutController;
            if (controller == null) {
                id.k.l("editorLayoutController");
                throw null;
            }
            if (controller.setImMode(ImMode.Hide)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The framework calls this after onCreate, so the editor controller already exists when it
     * restores its own state from the bundle.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        id.k.f(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        SylelinEditorView view = this.editorLayoutController;
        if (view != null) {
            view.restoreState(savedInstanceState);
        } else {
            id.k.l("editorLayoutController");
            throw null;
        }
    }

    /**
     * Every resume logs a screen view under the add or edit name chosen by option. It then passes
     * AnonymousPermissionCoroutine to z_2.w within the view model's scope.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logScreenView(this.option == 0 ? "sylelin_editor_add" : "sylelin_editor_edit", null);
        TimelineViewModel viewModel = getViewModel();
        viewModel.getClass();
        z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new AnonymousPermissionCoroutine(viewModel, null), 3);
    }

    /**
     * After the framework saves its own state, the editor view writes its state into the same
     * bundle. onRestoreInstanceState reads it back from there.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        id.k.f(outState, "outState");
        super.onSaveInstanceState(outState);
        SylelinEditorView view = this.editorLayoutController;
        if (view == null) {
            id.k.l("editorLayoutController");
            throw null;
        }
        view.saveState(outState);
    }

    /**
     * Each time the screen starts, the emoticon panel is hidden. Friends are reloaded only if the
     * privacy selector already has privacy data. Then a user update is requested with
     * EditorCallback code 3.
     */
    @Override
    public final void onStart() {
        super.onStart();
        SylelinEditorView view = this.editorLayoutController;
        if (view == null) {
            id.k.l("editorLayoutController");
            throw null;
        }
        view.hideEmoticons();
        PrivacySelector privacySelector = this.settingListController;
        if (privacySelector == null) {
            id.k.l("settingListController");
            throw null;
        }
        if (privacySelector.privacyData != null) {
            privacySelector.loadFriends();
        }
        User.INSTANCE.updateUser(this, false, new EditorCallback(this, 3));
    }
    /**
     * Passed as the callback to whichever PrivacySelector onCreate builds.
     */
    public final DispatchListener editorCallback = new DispatchListener(22, this);
    /**
     * One listener instance serves the back button, the send button and the editor view's
     * member-list hook.
     */
    public final MemberListClickListener onClickListener = new MemberListClickListener(18, this);
    /**
     * These initializers run when the activity is constructed, before onCreate. ThemeColors2.theme
     * must already be available at that point, and the colours are read only once.
     */
    public final int headerBackgroundColor = ThemeColors2.theme.getColor("header.background");
    public final int headerForegroundColor = ThemeColors2.theme.getColor("header.foreground");
    public final int bodyBackgroundColor = ThemeColors2.theme.getColor("body.background");

    /**
     * Used when the launching intent has no OPTION extra, which makes add mode the default.
     */
    public static final int DEFAULT_OPTION = 0;
}
