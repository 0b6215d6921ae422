/*
 * Hosts the forum article composer, both for writing a new post and for editing an existing one,
 * and picks the mode from the view model's isNewPostArticle when the view is built. onCreateView
 * checks the inflated children and builds the binding. setView then creates an ArticleInputView
 * and a PrivacySelector, which the rest of the fragment reaches through its fields, and
 * setObserver routes the view model's UI state into onUiStateChanged. The send button collects the
 * text, the forum id from the activity-scoped view model, the adult flag, the photo URIs and the
 * privacy selection, and hands them to addArticle or editArticle. State changes then lock or
 * unlock the controls, publish an event on the shared activity view model and leave through the
 * back dispatcher. Photo picking runs through a runtime permission check, PhotoSelectorActivity
 * and onActivityResult, and emoticon callbacks are forwarded to the input view's selector.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import androidx.core.app.ActivityCompat;

import app.analytics.AnalyticsHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import app.editor.input.ArticleInputView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import app.editor.privacy.AdultContentState;
import app.editor.privacy.ComposerCallbacks;
import app.editor.privacy.PrivacySelector;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContract;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import databinding.ArticleEditorBinding;

import app.adapter.DialogUtils;

import app.drawable.CircleBackgroundDrawable;

import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;
import app.editor.input2.ThemeColors2;

import app.emoticon2.EmoticonPickerListener;

import forum.ActivityViewModel;
import forum.ArticleUpdatedEvent;
import forum.NewArticleGlobalEvent;

import app.forum.article.ForumInfoFragment;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.koin.androidx.viewmodel.GetViewModelKt;

import loader.BitmapLoader;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.di2.Reflection;

import app.privacy.ui.PrivacyAdapter;

import prefs.AppPreferences;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class NewArticleEditorFragment extends Fragment implements EmoticonPickerListener {
    /**
     * Bundle key under which Companion.newInstance stores the article; a null article is stored as
     * a null entry.
     */
    private static final String ARG_ARTICLE = "article";
    /**
     * Request code passed to requestPermissions by checkRuntimePermission; the answer arrives in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_FOR_PHOTO_SELECTOR = 0;
    /**
     * Request code for PhotoSelectorActivity; onActivityResult acts only on results that carry it.
     */
    private static final int PHOTO_SELECTOR_REQUEST_CODE = 1;
    /**
     * Static holder of the factory; the static newInstance above delegates to it.
     */
    public static final Companion Companion = new Companion();

    /** Companion.newInstance for Kotlin callers, which reach the nested class rather than this field. */
    public static NewArticleEditorFragment newInstance(ArticleEntity article) {
        return Companion.newInstance(article);
    }
    /**
     * Adult-content flag object created by whichever view builder ran. The same instance goes to
     * the PrivacySelector and the ArticleInputView, and the send handlers read its enabled value
     * at click time.
     */
    private AdultContentState adultContentValue;
    /**
     * Assigned in onCreateView only after every required child is found; nearly every UI method
     * reads it, so none of them may run before that point.
     */
    private ArticleEditorBinding binding;
    /**
     * Input area controller; together with settingListController and emoticonDelegateCallback it
     * is set by newArticleView or editArticleView, so callbacks after onCreateView find all three
     * in place.
     */
    private ArticleInputView editInputLayoutController;
    private EmoticonPickerListener emoticonDelegateCallback;
    private final String screenName = "forum_sylelin_post";
    private PrivacySelector settingListController;
    /**
     * Reused by onViewCreated to receive the window's visible frame, whose top inset shrinks the
     * editor height.
     */
    private final Rect visibleRect = new Rect();
    /**
     * Cleared and refilled on every checkRuntimePermission call, so it holds only the permissions
     * still missing at that moment.
     */
    private final List<String> permissionsList = new ArrayList<>();
    /**
     * Created with LazyThreadSafetyMode.NONE, which does no locking, so getViewModel must be
     * reached from one thread only; the holder calls createViewModel to produce the value that
     * getViewModel returns.
     */
    private final LazyHolder viewModelHolder = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, this::createViewModel);
    /**
     * Same arrangement as the holder above, but supplied by createActivityViewModel and read
     * through getActivityViewModel.
     */
    private final LazyHolder activityViewModelHolder = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, this::createActivityViewModel);
    /**
     * Bridge handed to both PrivacySelector constructors. It forwards result registrations to this
     * fragment and ignores the load and forum status notifications.
     */
    private final ComposerCallbacks settingListCallback = new ComposerCallbacks() {
        @Override
        public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            ActivityResultLauncher<I> registerForActivityResult = NewArticleEditorFragment.this.registerForActivityResult(contract, callback);
            return registerForActivityResult;
        }

        @Override
        public void onBackgroundLoadStart() {
        }

        @Override
        public void onBackgroundLoadEnd() {
        }

        @Override
        public void onAnonymousPublicForumStatusChanged(boolean isPublicForum) {
        }
    };

    /**
     * Resolves the editor view model through Koin against this fragment's own ViewModelStore, so
     * the instance outlives view recreation but not the fragment.
     */
    private NewArticleEditorViewModel createViewModel() {
        return (NewArticleEditorViewModel) GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(NewArticleEditorViewModel.class), getViewModelStore(), null,
                getDefaultViewModelCreationExtras(), null, y_2.v(this), null);
    }

    /**
     * Reading this before the fragment is attached fails, because requireActivity throws when
     * there is no activity.
     */
    private ActivityViewModel createActivityViewModel() {
        // Shared with the hosting activity, so the store and extras come from it
        FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        // Falls back to the fragment's own extras when the activity offers none.
        if (extras == null) {
            extras = getDefaultViewModelCreationExtras();
        }
        return (ActivityViewModel) GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(ActivityViewModel.class), viewModelStore, null, extras, null,
                y_2.v(this), null);
    }

    /**
     * Maps each UI state to the state of the controls. It returns Unit because it runs as the
     * Kotlin Function1 held by UiStateObserver.
     */
    private static final Unit onUiStateChanged(NewArticleEditorFragment newArticleEditorFragment, NewArticleEditorUiState newArticleEditorUiState) {
        // Sending locks all input and shows the loader (0 is View.VISIBLE).
        if (newArticleEditorUiState instanceof NewArticleEditorUiState.Sending) {
            newArticleEditorFragment.setEditable(false);
            ArticleEditorBinding articleEditorBinding = newArticleEditorFragment.binding;
            articleEditorBinding.loadingView.setVisibility(0);
        } else if (newArticleEditorUiState instanceof NewArticleEditorUiState.Finished) {
            newArticleEditorFragment.setEditable(true);
            // A new post is announced as NewArticleGlobalEvent and an edit as ArticleUpdatedEvent,
            // both carrying the data from the Finished state.
            if (newArticleEditorFragment.getViewModel().isNewPostArticle()) {
                ActivityViewModel activityViewModel = newArticleEditorFragment.getActivityViewModel();
                NewArticleEditorUiState.Finished finished = (NewArticleEditorUiState.Finished) newArticleEditorUiState;
                activityViewModel.articleEvents.j(new NewArticleGlobalEvent(finished.getData()));
            } else {
                ActivityViewModel activityViewModel2 = newArticleEditorFragment.getActivityViewModel();
                NewArticleEditorUiState.Finished finished2 = (NewArticleEditorUiState.Finished) newArticleEditorUiState;
                activityViewModel2.articleEvents.j(new ArticleUpdatedEvent(finished2.getData()));
            }
            // The toast and the loader hiding (8 is View.GONE) happen before finish, so the
            // message is already queued when the page leaves.
            newArticleEditorFragment.showSuccessMessage();
            ArticleEditorBinding articleEditorBinding2 = newArticleEditorFragment.binding;
            articleEditorBinding2.loadingView.setVisibility(8);
            newArticleEditorFragment.finish();
        } else if (newArticleEditorUiState instanceof NewArticleEditorUiState.Error) {
            newArticleEditorFragment.setEditable(true);
            ArticleEditorBinding articleEditorBinding3 = newArticleEditorFragment.binding;
            articleEditorBinding3.loadingView.setVisibility(8);
            newArticleEditorFragment.showErrorMessage();
        } else {
            newArticleEditorFragment.setEditable(true);
            ArticleEditorBinding articleEditorBinding4 = newArticleEditorFragment.binding;
            articleEditorBinding4.loadingView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the tap as a button_click event tagged with this screen's name, then opens
     * ForumInfoFragment.
     */
    private static final void onForumRulesClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        Bundle eventBundle = new Bundle();
        eventBundle.putString("screen_name", newArticleEditorFragment.screenName);
        eventBundle.putString("view_id", "forum_rules_button");
        AnalyticsHelper.logEvent("button_click", eventBundle);
        // The forum info is whatever the activity view model currently holds; the LiveData value
        // can still be null, and it is passed on unchanged.
        ForumInfoEntity forumInfoEntity = (ForumInfoEntity) newArticleEditorFragment.getActivityViewModel().forumInfoLiveData.d();
        ForumInfoFragment forumInfoFragment = new ForumInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("forumInfo", forumInfoEntity);
        forumInfoFragment.setArguments(bundle);
        forumInfoFragment.show(newArticleEditorFragment.requireActivity().getSupportFragmentManager(), forumInfoFragment.getTag());
    }

    private static final void onCloseClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        newArticleEditorFragment.closePage();
    }

    /**
     * Returns true only when every needed permission is already granted. Otherwise it fires one
     * request for the missing permissions and returns false, and onRequestPermissionsResult calls
     * showPhotoSelector again.
     */
    private final boolean checkRuntimePermission() {
        this.permissionsList.clear();
        // The storage permissions depend on the API level, and 0 is PERMISSION_GRANTED. Example:
        // on API 30 with nothing granted the list is READ_EXTERNAL_STORAGE and CAMERA, on API 28
        // WRITE_EXTERNAL_STORAGE joins them, and on API 34 it is READ_MEDIA_IMAGES and CAMERA.
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            this.permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            this.permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_MEDIA_IMAGES") != 0) {
            this.permissionsList.add("android.permission.READ_MEDIA_IMAGES");
        }
        // CAMERA is checked on every API level.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") != 0) {
            this.permissionsList.add("android.permission.CAMERA");
        }
        if (!this.permissionsList.isEmpty()) {
            FragmentActivity requireActivity = requireActivity();
            List<String> list = this.permissionsList;
            // Fragment.requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult, not the activity's.
            requestPermissions((String[]) list.toArray(new String[0]), PERMISSION_FOR_PHOTO_SELECTOR);
            return false;
        }
        return true;
    }

    /**
     * Both the close button and onKeyUp land here. Only the text field counts as a draft, so
     * selected photos or privacy choices alone never trigger the confirmation.
     */
    private final void closePage() {
        String message = this.editInputLayoutController.editText.getText().toString();
        // Ask before discarding a non-empty draft
        if (message.length() > 0) {
            // The first listener confirms and leaves through finish; the second only dismisses the
            // dialog, so the draft stays on screen.
            DialogUtils.showDialogOnMainThread(requireActivity(), null, getString(2131887512), false, getString(2131886572),
                    (dialogInterface, which) -> onCloseDialogConfirm(this, dialogInterface, which),
                    getString(2131886325),
                    (dialogInterface, which) -> onCloseDialogDismiss(dialogInterface, which),
                    null, null, null, 1800);
        } else {
            finish();
        }
    }

    public static final void onCloseDialogConfirm(NewArticleEditorFragment newArticleEditorFragment, DialogInterface dialogInterface, int which) {
        newArticleEditorFragment.finish();
    }

    private static final void onCloseDialogDismiss(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Builds the controllers for editing an existing article. The adult flag starts from
     * article.isPorn, and is false when the view model holds no article.
     */
    private final void editArticleView() {
        ArticleEditorBinding articleEditorBinding = this.binding;
        Context requireContext = requireContext();
        AdultContentState adultContentState2 = new AdultContentState(requireContext);
        boolean isPorn = false;
        if (getViewModel().getArticle() != null) {
            ArticleEntity article = getViewModel().getArticle();
            if (article.isPorn()) {
                isPorn = true;
            }
        }
        adultContentState2.setEnabled(isPorn);
        this.adultContentValue = adultContentState2;
        // Unlike newArticleView, the article is handed to both the PrivacySelector and the
        // ArticleInputView.
        PrivacySelector privacySelector = new PrivacySelector(articleEditorBinding.rootLayout, null, getViewModel().getArticle(), null, this.settingListCallback, this.adultContentValue, false, false, false);
        String str = this.screenName;
        ArticleEntity article2 = getViewModel().getArticle();
        AdultContentState adultContentState = this.adultContentValue;
        ArticleInputView articleInputView = new ArticleInputView(this, articleEditorBinding.rootLayout, str, article2, adultContentState);
        // Only clicks from the view whose id onEditArticleInputClick matches open the photo
        // picker; other clicks are ignored.
        articleInputView.clickListener = view -> onEditArticleInputClick(this, view);
        // Every EmoticonPickerListener call on this fragment is forwarded to this selector.
        this.emoticonDelegateCallback = articleInputView.getEmoticonSelector();
        this.settingListController = privacySelector;
        this.editInputLayoutController = articleInputView;
        articleEditorBinding.titleView.setText(getString(2131886418));
        articleEditorBinding.titleView.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
        // StateListDrawable uses the first entry whose state set matches. The enabled circle
        // therefore goes first and the empty set, which matches any state, goes last as the
        // disabled fallback; swapping them would always show the subtle color.
        StateListDrawable stateListDrawable = new StateListDrawable();
        CircleBackgroundDrawable circleBackgroundDrawable = new CircleBackgroundDrawable(requireActivity());
        int enabledColor = ThemeColors2.accentColor;
        circleBackgroundDrawable.setColors(enabledColor, enabledColor);
        CircleBackgroundDrawable circleBackgroundDrawable2 = new CircleBackgroundDrawable(requireActivity());
        int disabledColor = ThemeColors2.subtleColor;
        circleBackgroundDrawable2.setColors(disabledColor, disabledColor);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, circleBackgroundDrawable);
        stateListDrawable.addState(new int[0], circleBackgroundDrawable2);
        articleEditorBinding.actionButton.setBackground(stateListDrawable);
        // -1 is 0xFFFFFFFF, opaque white, used in both button states.
        articleEditorBinding.actionButton.setTextColor(-1);
        // In edit mode the send button goes through editArticle.
        articleEditorBinding.actionButton.setOnClickListener(view -> onEditArticleSendClick(this, view));
    }

    /**
     * Compares against an id that onCreateView also requires to be present in the layout.
     */
    private static final void onEditArticleInputClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        if (view.getId() == 2131297519) {
            newArticleEditorFragment.showPhotoSelector();
        }
    }

    /**
     * Sends only when the text is non-empty and the activity view model has a forum with a
     * non-null id. Otherwise the click does nothing and shows no message.
     */
    private static final void onEditArticleSendClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        EditorInputHost editInputLayoutController = newArticleEditorFragment.editInputLayoutController;
        String obj = editInputLayoutController.editText.getText().toString();
        if (obj.length() > 0) {
            ForumInfoEntity forumInfoEntity = (ForumInfoEntity) newArticleEditorFragment.getActivityViewModel().forumInfoLiveData.d();
            if (forumInfoEntity != null) {
                ForumEntity forum = forumInfoEntity.getForum();
                if (forum != null) {
                    Number forumId = forum.getForumId();
                    if (forumId != null) {
                        // Number.longValue accepts whatever numeric type getForumId returns.
                        long forumIdValue = forumId.longValue();
                        NewArticleEditorViewModel viewModel = newArticleEditorFragment.getViewModel();
                        AdultContentState adultContentState = newArticleEditorFragment.adultContentValue;
                        boolean isPorn = adultContentState.enabled;
                        EditorInputHost editInputLayoutController2 = newArticleEditorFragment.editInputLayoutController;
                        // The HashSet constructor copies the URIs, so later picker changes leave
                        // what is sent alone and repeated URIs collapse to one.
                        HashSet photos = new HashSet<>(editInputLayoutController2.inputController.uris);
                        PrivacySelector privacySelector = newArticleEditorFragment.settingListController;
                        // The controls are locked only when the observed UI state becomes Sending,
                        // not in this handler.
                        viewModel.editArticle(obj, forumIdValue, isPorn, photos, privacySelector.optionsAdapter.selection);
                    }
                }
            }
        }
    }

    /**
     * Goes through the activity's OnBackPressedDispatcher, so any enabled back callbacks run
     * first, and only when there are none does the activity's default back handling apply.
     */
    private final void finish() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Reaches createActivityViewModel through the holder; that supplier calls requireActivity,
     * which throws when the fragment is not attached.
     */
    private final ActivityViewModel getActivityViewModel() {
        return (ActivityViewModel) this.activityViewModelHolder.getValue();
    }

    private final NewArticleEditorViewModel getViewModel() {
        return (NewArticleEditorViewModel) this.viewModelHolder.getValue();
    }

    /**
     * Does the same layout work as editArticleView with four differences: no article is passed,
     * the adult flag starts off, the title uses another string, and send goes to addArticle.
     */
    private final void newArticleView() {
        ArticleEditorBinding articleEditorBinding = this.binding;
        Context requireContext = requireContext();
        AdultContentState adultContentState = new AdultContentState(requireContext);
        // A new post always starts with the adult flag off.
        adultContentState.setEnabled(false);
        this.adultContentValue = adultContentState;
        PrivacySelector privacySelector = new PrivacySelector(articleEditorBinding.rootLayout, null, null, null, this.settingListCallback, adultContentState, false, false, false);
        String str = this.screenName;
        AdultContentState adultContentState2 = this.adultContentValue;
        ArticleInputView articleInputView = new ArticleInputView(this, articleEditorBinding.rootLayout, str, null, adultContentState2);
        articleInputView.clickListener = view -> onNewArticleInputClick(this, view);
        this.emoticonDelegateCallback = articleInputView.getEmoticonSelector();
        this.settingListController = privacySelector;
        this.editInputLayoutController = articleInputView;
        articleEditorBinding.titleView.setText(getString(2131886336));
        articleEditorBinding.titleView.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
        StateListDrawable stateListDrawable = new StateListDrawable();
        CircleBackgroundDrawable circleBackgroundDrawable = new CircleBackgroundDrawable(requireActivity());
        int enabledColor = ThemeColors2.accentColor;
        circleBackgroundDrawable.setColors(enabledColor, enabledColor);
        CircleBackgroundDrawable circleBackgroundDrawable2 = new CircleBackgroundDrawable(requireActivity());
        int disabledColor = ThemeColors2.subtleColor;
        circleBackgroundDrawable2.setColors(disabledColor, disabledColor);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, circleBackgroundDrawable);
        stateListDrawable.addState(new int[0], circleBackgroundDrawable2);
        articleEditorBinding.actionButton.setBackground(stateListDrawable);
        articleEditorBinding.actionButton.setTextColor(-1);
        // In new-post mode the send button goes through addArticle.
        articleEditorBinding.actionButton.setOnClickListener(view -> onNewArticleSendClick(this, view));
    }

    /**
     * Same id check as onEditArticleInputClick.
     */
    private static final void onNewArticleInputClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        if (view.getId() == 2131297519) {
            newArticleEditorFragment.showPhotoSelector();
        }
    }

    /**
     * Same guards and payload as onEditArticleSendClick, but it creates a post through addArticle.
     */
    private static final void onNewArticleSendClick(NewArticleEditorFragment newArticleEditorFragment, View view) {
        EditorInputHost editInputLayoutController = newArticleEditorFragment.editInputLayoutController;
        String obj = editInputLayoutController.editText.getText().toString();
        if (obj.length() > 0) {
            ForumInfoEntity forumInfoEntity = (ForumInfoEntity) newArticleEditorFragment.getActivityViewModel().forumInfoLiveData.d();
            if (forumInfoEntity != null) {
                ForumEntity forum = forumInfoEntity.getForum();
                if (forum != null) {
                    Number forumId = forum.getForumId();
                    if (forumId != null) {
                        long forumIdValue = forumId.longValue();
                        NewArticleEditorViewModel viewModel = newArticleEditorFragment.getViewModel();
                        AdultContentState adultContentState = newArticleEditorFragment.adultContentValue;
                        boolean isPorn = adultContentState.enabled;
                        EditorInputHost editInputLayoutController2 = newArticleEditorFragment.editInputLayoutController;
                        HashSet photos = new HashSet<>(editInputLayoutController2.inputController.uris);
                        PrivacySelector privacySelector = newArticleEditorFragment.settingListController;
                        viewModel.addArticle(obj, forumIdValue, isPorn, photos, privacySelector.optionsAdapter.selection);
                    }
                }
            }
        }
    }

    /**
     * Locks or unlocks the user-facing controls around a send, and always includes the action
     * button and the privacy selector.
     */
    private final void setEditable(boolean editable) {
        ArticleEditorBinding articleEditorBinding = this.binding;
        articleEditorBinding.actionButton.setEnabled(editable);
        ArticleInputView articleInputView = this.editInputLayoutController;
        ArticleEntity articleEntity = articleInputView.article;
        TextView textView = articleInputView.keyboardButton;
        TextView textView2 = articleInputView.emotionButton;
        // For a new post the text field and the draft label follow the flag too. When editing (the
        // input view holds an article) only the emoticon and keyboard buttons change, and the text
        // field keeps whatever enabled state it already had.
        if (articleEntity == null) {
            articleInputView.editText.setEnabled(editable);
            textView2.setEnabled(editable);
            textView.setEnabled(editable);
            articleInputView.draftLabel.setEnabled(editable);
        } else {
            textView2.setEnabled(editable);
            textView.setEnabled(editable);
        }
        PrivacySelector privacySelector = this.settingListController;
        privacySelector.setAllItemsChecked(editable);
    }

    /**
     * The view is the lifecycle owner, so the observer is removed when this view is destroyed and
     * a recreated view registers a fresh one.
     */
    private final void setObserver() {
        androidx.lifecycle.LiveData uiState = getViewModel().getUiState();
        FragmentActivity requireActivity = requireActivity();
        Function1 onStateChanged = state -> onUiStateChanged(this, (NewArticleEditorUiState) state);
        // LiveData hands a newly active observer its latest value, so a view rebuilt during a send
        // shows the lock and the loader again at once.
        uiState.observe(getViewLifecycleOwner(), new UiStateObserver(onStateChanged));
    }

    /**
     * The builder must run first: it assigns editInputLayoutController, whose layoutListener is
     * read below.
     */
    private final void setView(boolean isNewPost) {
        if (isNewPost) {
            newArticleView();
        } else {
            editArticleView();
        }
        ArticleEditorBinding articleEditorBinding = this.binding;
        int backgroundColor = ThemeColors2.theme.getColor("body.background");
        CustomRootLayout customRootLayout = articleEditorBinding.rootLayout;
        customRootLayout.setBackgroundColor(backgroundColor);
        int a2 = ThemeColors2.theme.getColor("body.background");
        ObservableRecyclerView observableRecyclerView = articleEditorBinding.recyclerView;
        observableRecyclerView.setBackgroundColor(a2);
        ArticleInputView articleInputView = this.editInputLayoutController;
        // Scroll events of the recycler view reach the input view through this listener.
        observableRecyclerView.setScrollViewCallbacks(articleInputView.layoutListener);
        int a3 = ThemeColors2.theme.getColor("header.background");
        RelativeLayout relativeLayout = articleEditorBinding.headerLayout;
        relativeLayout.setBackgroundColor(a3);
        int a4 = ThemeColors2.theme.getColor("header.foreground");
        TextView textView = articleEditorBinding.closeButton;
        textView.setTextColor(a4);
        // The close button shares closePage with the back key, so both ask before discarding text.
        textView.setOnClickListener(view -> onCloseClick(this, view));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(2131887037));
        // The rules label is placed as a SpannableStringBuilder holding a single plain string.
        articleEditorBinding.rulesButton.setText(spannableStringBuilder);
        articleEditorBinding.rulesButton.setOnClickListener(view -> onForumRulesClick(this, view));
    }

    private final void showErrorMessage() {
        String string = getString(2131887222);
        DialogUtils.showSimpleDialog(requireActivity(), string, null, getString(2131886318));
    }

    /**
     * Entry point for picking photos. When permissions are missing it returns and is called again
     * from onRequestPermissionsResult once all of them are granted.
     */
    private final void showPhotoSelector() {
        if (!checkRuntimePermission()) {
            return;
        }
        int photoSelectorStable = PhotoSelectorActivity.$stable;
        Intent intent = new Intent(getContext(), (Class<?>) PhotoSelectorActivity.class);
        // Asks the picker for multiple photos; the result returns to onActivityResult under
        // PHOTO_SELECTOR_REQUEST_CODE.
        intent.putExtra("multi_selection", true);
        startActivityForResult(intent, PHOTO_SELECTOR_REQUEST_CODE);
    }

    private final void showSuccessMessage() {
        DialogUtils.showToast(requireActivity(), getString(2131887232), 1);
    }

    /**
     * Forwards to the delegate set in setView, which is null until onCreateView has built the
     * view.
     */
    @Override
    public List<Emos> getEmoticon(int groupId) {
        EmoticonPickerListener emoticonPickerListener = this.emoticonDelegateCallback;
        List<Emos> emoticon = emoticonPickerListener.getEmoticon(groupId);
        return emoticon;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList parcelableArrayListExtra;
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker or any other request code leaves the input
        // untouched.
        if (requestCode == PHOTO_SELECTOR_REQUEST_CODE && resultCode == -1) {
            // The picker's selection comes back as a parcelable list under selected_photo and is
            // inserted into the input controller.
            parcelableArrayListExtra = data.getParcelableArrayListExtra("selected_photo");
            ArticleInputView articleInputView = this.editInputLayoutController;
            articleInputView.inputController.insertImages(parcelableArrayListExtra);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with this fragment's own layout inflater; because attachToRoot is false, the
        // container only supplies layout parameters.
        View viewInflate = getLayoutInflater().inflate(2131492994, container, false);
        // Every required child is checked in turn; the first missing one is reported below
        int missingId = 2131296395;
        if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131296395)) != null) {
            missingId = 2131296487;
            TextView closeButton = (TextView) AppPreferences.findChildViewById(viewInflate, 2131296487);
            if (closeButton != null) {
                missingId = 2131296512;
                if (((RelativeLayout) AppPreferences.findChildViewById(viewInflate, 2131296512)) != null) {
                    missingId = 2131296602;
                    if (((LinearLayout) AppPreferences.findChildViewById(viewInflate, 2131296602)) != null) {
                        missingId = 2131296603;
                        if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131296603)) != null) {
                            missingId = 2131296606;
                            if (((ImageView) AppPreferences.findChildViewById(viewInflate, 2131296606)) != null) {
                                missingId = 2131296618;
                                if (AppPreferences.findChildViewById(viewInflate, 2131296618) != null) {
                                    missingId = 2131296619;
                                    if (((FrameLayout) AppPreferences.findChildViewById(viewInflate, 2131296619)) != null) {
                                        // The inflated root itself is the CustomRootLayout that
                                        // the binding keeps as rootLayout.
                                        CustomRootLayout customRootLayout = (CustomRootLayout) viewInflate;
                                        missingId = 2131296782;
                                        if (((LinearLayout) AppPreferences.findChildViewById(viewInflate, 2131296782)) != null) {
                                            missingId = 2131296869;
                                            ObservableRecyclerView observableRecyclerView = (ObservableRecyclerView) AppPreferences.findChildViewById(viewInflate, 2131296869);
                                            if (observableRecyclerView != null) {
                                                missingId = 2131296883;
                                                SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findChildViewById(viewInflate, 2131296883);
                                                if (sylelinLoadingView != null) {
                                                    missingId = 2131296925;
                                                    if (((EditText) AppPreferences.findChildViewById(viewInflate, 2131296925)) != null) {
                                                        missingId = 2131297085;
                                                        if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297085)) != null) {
                                                            missingId = 2131297193;
                                                            if (((ProgressBar) AppPreferences.findChildViewById(viewInflate, 2131297193)) != null) {
                                                                missingId = 2131297325;
                                                                TextView actionButton = (TextView) AppPreferences.findChildViewById(viewInflate, 2131297325);
                                                                if (actionButton != null) {
                                                                    missingId = 2131297447;
                                                                    if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297447)) != null) {
                                                                        missingId = 2131297499;
                                                                        TextView titleView = (TextView) AppPreferences.findChildViewById(viewInflate, 2131297499);
                                                                        if (titleView != null) {
                                                                            missingId = 2131297501;
                                                                            RelativeLayout headerLayout = (RelativeLayout) AppPreferences.findChildViewById(viewInflate, 2131297501);
                                                                            if (headerLayout != null) {
                                                                                missingId = 2131297518;
                                                                                if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297518)) != null) {
                                                                                    missingId = 2131297519;
                                                                                    if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297519)) != null) {
                                                                                        missingId = 2131297520;
                                                                                        if (((SylelinTextButton) AppPreferences.findChildViewById(viewInflate, 2131297520)) != null) {
                                                                                            missingId = 2131297521;
                                                                                            if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297521)) != null) {
                                                                                                missingId = 2131297522;
                                                                                                if (((TextView) AppPreferences.findChildViewById(viewInflate, 2131297522)) != null) {
                                                                                                    missingId = 2131297570;
                                                                                                    TextView rulesButton = (TextView) AppPreferences.findChildViewById(viewInflate, 2131297570);
                                                                                                    if (rulesButton != null) {
                                                                                                        missingId = 2131297630;
                                                                                                        if (((ViewPager) AppPreferences.findChildViewById(viewInflate, 2131297630)) != null) {
                                                                                                            // Eight of the found views go into the binding; the
                                                                                                            // others are only checked for presence.
                                                                                                            this.binding = new ArticleEditorBinding(customRootLayout, closeButton, observableRecyclerView, sylelinLoadingView, actionButton, titleView, headerLayout, rulesButton);
                                                                                                            // Order matters here. The binding must exist before
                                                                                                            // setView builds the controllers, and setObserver
                                                                                                            // comes after, so a state delivered on registration
                                                                                                            // finds the controllers in place.
                                                                                                            setView(getViewModel().isNewPostArticle());
                                                                                                            setObserver();
                                                                                                            ArticleEditorBinding articleEditorBinding = this.binding;
                                                                                                            CustomRootLayout customRootLayout2 = articleEditorBinding.rootLayout;
                                                                                                            return customRootLayout2;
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
        // Reached only when a lookup returned null, and it reports the resource name of the id
        // that was being checked at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onEmoticonClick(View pickerView, int position, Emos emo, Drawable emojiDrawable) {
        EmoticonPickerListener emoticonPickerListener = this.emoticonDelegateCallback;
        // Forwarded as is; the same null precondition as getEmoticon applies.
        emoticonPickerListener.onEmoticonClick(pickerView, position, emo, emojiDrawable);
    }

    @Override
    public void onEmoticonOrderChange(int arg0, int arg1, int arg2) {
        EmoticonPickerListener emoticonPickerListener = this.emoticonDelegateCallback;
        // Forwarded as is to the input view's selector.
        emoticonPickerListener.onEmoticonOrderChange(arg0, arg1, arg2);
    }

    /**
     * Takes a key code, where 4 is KeyEvent.KEYCODE_BACK. If setImMode(ImMode.Hide) returns false,
     * back means leaving: closePage runs and true marks the key as consumed. Otherwise false is
     * returned and the page stays.
     */
    public final boolean onKeyUp(int keyCode) {
        if (keyCode == 4) {
            EditorInputHost editInputLayoutController = this.editInputLayoutController;
            if (!editInputLayoutController.setImMode(ImMode.Hide)) {
                closePage();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so neither the picker nor a message
        // is shown.
        if (grantResults.length == 0) {
            return;
        }
        boolean allGranted = true;
        for (int result : grantResults) {
            // -1 is PERMISSION_DENIED, and one denial is enough. Example: CAMERA granted and
            // READ_MEDIA_IMAGES denied gives the toast.
            if (result == -1) {
                allGranted = false;
            }
        }
        if (allGranted) {
            // showPhotoSelector checks the permissions again, now finds them granted, and opens
            // the picker.
            showPhotoSelector();
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(requireActivity(), "Permission denied", 0).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        // Logs a screen view on every resume, including the return from the photo picker.
        AnalyticsHelper.logScreenView(this.screenName, null);
    }

    @Override
    public void onStart() {
        // On each start the emoticon panel is closed, and friends are reloaded only when the
        // privacy selector already holds privacy data.
        super.onStart();
        EditorInputHost editInputLayoutController = this.editInputLayoutController;
        editInputLayoutController.hideEmoticons();
        PrivacySelector privacySelector = this.settingListController;
        if (privacySelector.privacyData != null) {
            privacySelector.loadFriends();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArticleInputView articleInputView = this.editInputLayoutController;
        Rect visibleRect = this.visibleRect;
        // Fills the reused visibleRect, whose top is the inset subtracted below.
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        // Editor area: 60% of the screen height minus the top inset and the action bar
        float partialScreenHeight = articleInputView.hostActivity.getResources().getDisplayMetrics().heightPixels * 0.6f;
        // The theme's actionBarSize attribute gives the action bar height in pixels, or 0 when the
        // theme lacks it; the TypedArray has to be recycled after use.
        TypedArray typedArrayObtainStyledAttributes = articleInputView.hostActivity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int dimension = (int) typedArrayObtainStyledAttributes.getDimension(0, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
        int partialScreenHeightPx = (int) partialScreenHeight;
        // Example: a heightPixels of 2000 gives 1200, and with a top inset of 80 and an action bar
        // of 168 the editor gets 952 px.
        int editorHeight = (partialScreenHeightPx - visibleRect.top) - dimension;
        View view2 = articleInputView.editorContainer;
        view2.getLayoutParams().height = editorHeight;
        // The input view also keeps the height as savedHeight.
        articleInputView.savedHeight = editorHeight;
        view2.requestLayout();
        PrivacySelector privacySelector = this.settingListController;
        PrivacyAdapter privacyAdapter = privacySelector.optionsAdapter;
        // The privacy list header gets the same height, and notifyDataSetChanged rebinds the list
        // so it takes effect.
        privacyAdapter.headerHeight = editorHeight;
        privacyAdapter.notifyDataSetChanged();
    }

    /**
     * Factory for the fragment. The article, possibly null, goes into the arguments, which the
     * fragment manager keeps across recreation.
     */
    public static final class Companion {
        public final NewArticleEditorFragment newInstance(ArticleEntity article) {
            NewArticleEditorFragment newArticleEditorFragment = new NewArticleEditorFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_ARTICLE, article);
            newArticleEditorFragment.setArguments(bundle);
            return newArticleEditorFragment;
        }

        private Companion() {
        }
    }
}
