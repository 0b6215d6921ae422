/*
 * Edits an existing forum response: it shows the author's avatar, name and original text,
 * pre-fills a reply input with that text, and sends the edited message, chosen photos and edit
 * mode to EditResponseViewModel. onCreateView checks and binds the layout, then sets up the reply
 * controller, styles the views and starts observing UI events, because each later step reads the
 * binding and controller set before it. Loading, success and failure events toggle a loading view
 * and the send button, and success hands a ResponseSavedNavigation to the activity view model.
 * Photo picking runs through a runtime permission check, PhotoSelectorActivity and
 * onActivityResult, while emoticon callbacks are forwarded to the reply controller.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import T7.ReplyInputController;
import T7.ResponseHeaderView;
import theme.ThemeColors;

import images.ImageRequests;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivityViewModel;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.ui.editor.CustomRootLayout;
import com.sylelin.android.util.view.SylelinTextButton;

import h0.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o7.EmoticonCallback;

import pl.droidsonroids.gif.GifImageView;

import r0.ActivityCompat;

import com.sylelin.android.kotlin.ui.forum.response.ResponseEditorBinding;

import androidx.core.content.ContextCompat;

import s4.IconText;

import w1.ResponseHeaderBinding;

import X2.ViewBindings;

import y7.ReplyInputListener;
import y7.ReplyInputViewController;

import b7.ResponseSavedNavigation;

public final class ResponseEditorFragment extends Hilt_ResponseEditorFragment implements EmoticonCallback {

    private static final String ARG_RESPONSE = "response";
    private static final int PERMISSION_FOR_PHOTO_SELECTOR = 0;
    private static final int PHOTO_SELECTOR_REQUEST_CODE = 1;
    /**
     * Reused on every check: checkRuntimePermission clears it first, so it only holds the
     * permissions found not granted in the current call.
     */
    private final List<String> permissionsList = new ArrayList();
    /**
     * EditResponseViewModel lazy whose store owner is this fragment (see constructor); it is read
     * through getViewModel.
     */
    private final Lazy viewModelLazy;
    /**
     * ForumActivityViewModel lazy built from the Activity* producers. It is read only by the
     * success branch of the UI event handler.
     */
    private final Lazy activityViewModelLazy;
    /**
     * These four colors are read from ThemeColors.current once, in the constructor, so a theme
     * change after construction does not reach this instance.
     */
    private final int backgroundColor;
    private final int textColor;
    private final int actionBarBackgroundColor;
    private final int actionBarForegroundColor;
    /**
     * Assigned in setResponseReplyInputViewController during onCreateView. Every read checks it
     * and throws UninitializedPropertyAccessException while it is null, so onStart,
     * onSaveInstanceState, onActivityResult and the event handler all depend on the view having
     * been created.
     */
    private ReplyInputViewController responseReplyInputViewController;
    /**
     * Copied from the controller's emoticonCallback. Until then it is null, and the
     * EmoticonCallback overrides do nothing or return null.
     */
    private EmoticonCallback emoticonDelegateCallback;
    /**
     * Assigned in onCreateView, and only after every required view has been found.
     */
    private ResponseEditorBinding binding;
    public static final Companion Companion = new Companion(
            null);


    /**
     * For EditResponseViewModel, the store, extras and factory producers all read the same
     * ownerLazy, which wraps FragmentOwnerProducer, so every part resolves against this fragment.
     * The extras producer gets null, so it falls back to the owner's default extras.
     * ForumActivityViewModel uses the Activity* producers, which take the fragment directly.
     */
    public ResponseEditorFragment() {
        FragmentOwnerProducer fragmentOwnerProducer = new FragmentOwnerProducer(
                this);
        Lazy ownerLazy = IconText.lazy(new ViewModelOwnerProducer(
                fragmentOwnerProducer));
        this.viewModelLazy = AppUtils.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EditResponseViewModel.class),
                new ViewModelStoreProducer(
                        ownerLazy),
                new ViewModelCreationExtrasProducer(
                        null,
                        ownerLazy),
                new ViewModelFactoryProducer(
                        this,
                        ownerLazy));
        this.activityViewModelLazy = AppUtils.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ForumActivityViewModel.class),
                new ActivityViewModelStoreProducer(
                        this),
                new ActivityCreationExtrasProducer(
                        null,
                        this),
                new ActivityViewModelFactoryProducer(
                        this));
        this.backgroundColor = ThemeColors.current.getColor(
                "responses.background");
        this.textColor = ThemeColors.current.getColor("sylelinContent.foreground");
        this.actionBarBackgroundColor =
                ThemeColors.current.getColor("header.background");
        this.actionBarForegroundColor =
                ThemeColors.current.getColor("header.foreground");
    }


    /**
     * Returns true only when every permission the photo selector needs on this API level is
     * already granted. READ_EXTERNAL_STORAGE is needed below API 33, WRITE_EXTERNAL_STORAGE up to
     * API 28, READ_MEDIA_IMAGES from API 33, and CAMERA on all levels. Otherwise it requests just
     * the permissions not granted, using requestCode, and returns false; the answer arrives in
     * onRequestPermissionsResult. Example: on API 30 with camera granted and storage not, the list
     * is [READ_EXTERNAL_STORAGE], it is requested and false comes back.
     */
    private final boolean checkRuntimePermission(int requestCode) {
        this.permissionsList.clear();
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when a permission is
        // held, so each != 0 test below adds a permission that is not granted.
        if (Build.VERSION.SDK_INT < 33) {
            // 權限檢查, 是否有讀取外部空間權限
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                this.permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        }

        if (Build.VERSION.SDK_INT <= 28) {
            // 權限檢查, 是否有寫入外部空間權限
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                this.permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }

        // 權限檢查, 是否有相機權限
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.CAMERA") != 0) {
            this.permissionsList.add("android.permission.CAMERA");
        }

        if (Build.VERSION.SDK_INT >= 33) {
            // 權限檢查, 是否有讀取圖片權限
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.READ_MEDIA_IMAGES") != 0) {
                this.permissionsList.add("android.permission.READ_MEDIA_IMAGES");
            }
        }

        // An empty list means nothing needs asking, so no request is made and true is returned.
        if (this.permissionsList.size() > 0) {
            Collection permissions = this.permissionsList;
            boolean granted = false;
            this.requestPermissions(
                    (String[]) permissions.toArray(new String[0]),
                    requestCode);
            return granted;
        } else {
            return true;
        }
    }


    private final ForumActivityViewModel getActivityViewModel() {
        return (ForumActivityViewModel) this.activityViewModelLazy.getValue();
    }


    private final EditResponseViewModel getViewModel() {
        return (EditResponseViewModel) this.viewModelLazy.getValue();
    }


    /**
     * Static entry point that runs onBackClick, which calls the host activity's onBackPressed. The
     * fragment argument must be non-null or the Kotlin parameter check throws.
     */
    public static void handleBackClick(ResponseEditorFragment fragment, View view) {
        onBackClick(fragment, view);
    }


    private static final void onBackClick(ResponseEditorFragment this$0,
                                          View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requireActivity().onBackPressed();
    }


    /**
     * Subscribes to the view model's uiEvent with the view lifecycle owner. Under standard
     * LiveData rules, events arrive only while the view is started, and the subscription ends when
     * the view is destroyed.
     */
    private final void setObserver() {
        LiveData uiEvent = this.getViewModel().getUiEvent();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // The bridge invoke(Object) casts to EditResponseUiEvent, runs the typed invoke and
        // returns Unit. Events of any other subtype match no branch and are ignored.
        final class UiEventHandler extends Lambda implements Function1 {

            UiEventHandler() {
                super(1);
            }


            @Override
            public Object invoke(Object event) {
                this.invoke((EditResponseUiEvent) event);
                return Unit.INSTANCE;
            }


            public final void invoke(EditResponseUiEvent it) {
                // The send is in progress: 0 is View.VISIBLE, so the loading view shows, and send
                // is disabled while the edit is outstanding.
                if (it instanceof EditResponseUiEvent.OnEditResponseSendLoading) {
                    ResponseEditorBinding binding =
                            ResponseEditorFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "binding");
                    }

                    binding.loadingView.setVisibility(0);
                    ReplyInputViewController controller =
                            ResponseEditorFragment.this.responseReplyInputViewController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "responseReplyInputViewController");
                    }

                    controller.setSendEnabled(false);
                } else if (it instanceof EditResponseUiEvent.OnEditResponseSuccess) {
                    ResponseEditorBinding binding =
                            ResponseEditorFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "binding");
                    }

                    binding.loadingView.setVisibility(8);
                    ReplyInputViewController controller =
                            ResponseEditorFragment.this.responseReplyInputViewController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "responseReplyInputViewController");
                    }

                    controller.setSendEnabled(true);
                    AppUtils.showToast(
                            ResponseEditorFragment.this.requireActivity(),
                            ResponseEditorFragment.this.getString(R.string.edit_response_success));
                    ForumActivityViewModel model =
                            ResponseEditorFragment.this.getActivityViewModel();
                    ResponseSavedNavigation navigation =
                            new ResponseSavedNavigation(((EditResponseUiEvent.OnEditResponseSuccess) it).getData());
                    model.navigationEvent.j(navigation);
                    ResponseEditorFragment.this.requireActivity().getOnBackPressedDispatcher().b();
                } else if (it instanceof EditResponseUiEvent.OnEditResponseFailed) {
                    // The edit failed: hide the loading view, enable send again and say so.
                    ResponseEditorBinding binding =
                            ResponseEditorFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "binding");
                    }

                    binding.loadingView.setVisibility(8);
                    ReplyInputViewController controller =
                            ResponseEditorFragment.this.responseReplyInputViewController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "responseReplyInputViewController");
                    }

                    controller.setSendEnabled(true);
                    AppUtils.showToast(
                            ResponseEditorFragment.this.requireActivity(),
                            ResponseEditorFragment.this.getString(R.string.errTxtFatalError));
                }

            }
        }
        // Wrapping the handler in FunctionObserver gives LiveData a plain Observer.
        uiEvent.observe(lifecycleOwner, new FunctionObserver(new UiEventHandler()));
    }


    /**
     * Creates the reply controller over the reply bar layout and the root layout, and installs the
     * camera and send listener. It then sets the starting state: send not clickable, state
     * refreshed, mode 0, emoticon delegate captured and the text field filled with the response's
     * raw content. It reads binding, so it must run after onCreateView assigns it.
     */
    private final void setResponseReplyInputViewController() {
        ResponseEditorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The controller is bound to the reply bar layout itself.
        View rootView = (LinearLayout) binding.replyBar.rootLayout;

        ResponseEditorBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        CustomRootLayout root = currentBinding.root;
        ReplyInputViewController controller = new ReplyInputViewController(
                this, rootView, root);
        this.responseReplyInputViewController = controller;
        // The camera button goes through the permission check before opening the picker. Send
        // reads the photos, the typed text and the current edit mode from this same controller and
        // passes all three to EditResponseViewModel.editResponse.
        controller.listener = new ReplyInputListener() {
            @Override
            public void onCameraClick() {
                ResponseEditorFragment.this.showPhotoSelector();
            }


            @Override
            public void onSendClick() {
                ReplyInputController photoController =
                        ResponseEditorFragment.this.responseReplyInputViewController;
                if (photoController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "responseReplyInputViewController");
                }

                // These are the photos onActivityResult added to the controller through addPhotos.
                HashSet photos = photoController.photoStore.getPhotos();
                ReplyInputController messageController =
                        ResponseEditorFragment.this.responseReplyInputViewController;
                if (messageController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "responseReplyInputViewController");
                }

                String message = messageController.replyMessage.getText().toString();
                Intrinsics.checkNotNullExpressionValue(
                        message,
                        "responseReplyInputViewController.replyMessage");
                ReplyInputViewController modeController =
                        ResponseEditorFragment.this.responseReplyInputViewController;
                if (modeController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "responseReplyInputViewController");
                }

                int editMode = modeController.editMode;
                // Debug log only; the HashSet's toString lists the selected photos.
                AppUtils.logDebug("uploadPhotos " + photos + " ");
                ResponseEditorFragment.this.getViewModel()
                        .editResponse(message, photos, editMode);
            }

        };
        ReplyInputViewController sendController =
                this.responseReplyInputViewController;
        if (sendController == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        // The send button is made unclickable before updateState runs; onStart calls updateState
        // again on every start.
        sendController.sendButton.setClickable(false);
        ReplyInputController stateController = this.responseReplyInputViewController;
        if (stateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        stateController.updateState();
        ReplyInputViewController modeController =
                this.responseReplyInputViewController;
        if (modeController == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        modeController.setMode(0);
        ReplyInputController inputController = this.responseReplyInputViewController;
        if (inputController == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        // Captured here so that the fragment's own EmoticonCallback methods have a target to
        // forward to.
        this.emoticonDelegateCallback = inputController.emoticonCallback;
        String contentRaw;
        ResponseEntity response = this.getViewModel().getResponse();
        // A null response or null content falls back to an empty string, so setText never receives
        // null.
        if (response == null || (contentRaw = response.getContentRaw()) == null) {
            contentRaw = "";
        }

        inputController.replyMessage.setText(contentRaw);
    }


    /**
     * Applies theme colors to the root, header and reply bar, then shows the response's avatar,
     * display name and raw content. Each getResponse() read tolerates null: the avatar and content
     * become "" and the name becomes null.
     */
    private final void setView() {
        ResponseEditorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        int backgroundColor = this.backgroundColor;
        CustomRootLayout root = binding.root;
        root.setBackgroundColor(backgroundColor);
        ResponseHeaderBinding header = binding.header;
        ((RelativeLayout) header.root).setBackgroundColor(this.actionBarBackgroundColor);
        ((TextView) header.subtitleView).setTextColor(this.actionBarForegroundColor);
        ((TextView) header.titleView).setTextColor(this.actionBarForegroundColor);
        ((ImageView) header.backIcon).setColorFilter(this.actionBarForegroundColor);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ResponseEntity avatarResponse = this.getViewModel().getResponse();
        String avatar;
        if (avatarResponse == null || (avatar = avatarResponse.getAvatar()) == null) {
            avatar = "";
        }

        ImageView avatarView = binding.avatar;
        Intrinsics.checkNotNullExpressionValue(avatarView, "this");
        RequestBuilder avatarRequest = Glide.with(activity).load(avatar);
        ((RequestBuilder) ((RequestBuilder) avatarRequest.b()).i(R.drawable.avatar_default)).into(avatarView);
        ResponseEntity colorResponse = this.getViewModel().getResponse();
        String displayColor;
        if (colorResponse != null) {
            displayColor = colorResponse.getDisplayColor();
        } else {
            displayColor = null;
        }

        ResponseEntity nameResponse = this.getViewModel().getResponse();
        String displayName;
        if (nameResponse != null) {
            displayName = nameResponse.getDisplayName();
        } else {
            displayName = null;
        }

        TextView displayNameView = binding.displayNameView;
        displayNameView.setText(displayName);
        // The response's hex displayColor is used only when it is non-empty and not "000000";
        // otherwise the theme text color applies. Example: "3366cc" becomes
        // Color.parseColor("#3366cc"), while null, "" or "000000" give textColor. A value that is
        // not valid hex makes parseColor throw IllegalArgumentException.
        displayNameView.setTextColor(displayColor != null && displayColor.length() != 0 && !displayColor.equals("000000")
                ? Color.parseColor("#".concat(displayColor)) : this.textColor);

        int textColor = this.textColor;
        TextView hiddenView = binding.hiddenView;
        hiddenView.setTextColor(textColor);
        // 8 is View.GONE: the hidden view and the reply bar's action button are not shown on this
        // screen.
        hiddenView.setVisibility(8);
        ViewUtils replyBar = binding.replyBar;
        ((LinearLayout) replyBar.container).setBackgroundColor(this.backgroundColor);
        ((SylelinTextButton) replyBar.actionButton).setVisibility(8);
        // The content text uses the theme's text-count color, not textColor.
        int textCountColor = ThemeColors.current.getColor("poster.textCount.foreground");
        TextView contentView = binding.contentView;
        contentView.setTextColor(textCountColor);
        String content = "";
        ResponseEntity contentResponse = this.getViewModel().getResponse();
        if (contentResponse != null) {
            String contentRaw = contentResponse.getContentRaw();
            if (contentRaw != null) {
                content = contentRaw;
            }
        }

        contentView.setText(content);
        // The header view is built on the root layout, gets its title from a string resource, and
        // its back button gets a MemberListClickListener.
        ResponseHeaderView headerView = new ResponseHeaderView(
                this.getActivity(), root, 0);
        headerView.setTitle(this.getString(R.string.see_who_liked));
        headerView.backButton
                .setOnClickListener(new MemberListClickListener(3, this));
        ImageRequests.with(this.requireContext()).into(binding.loadingView);
    }


    /**
     * Opens PhotoSelectorActivity with multi-selection only when checkRuntimePermission reports
     * everything granted. Otherwise a request is pending, and onRequestPermissionsResult calls
     * back here once nothing is denied. Request code 1 equals PHOTO_SELECTOR_REQUEST_CODE, which
     * onActivityResult matches.
     */
    private final void showPhotoSelector() {
        if (this.checkRuntimePermission(0)) {
            Intent intent = new Intent(
                    this.requireActivity(),
                    PhotoSelectorActivity.class);
            intent.putExtra("multi_selection", true);
            this.startActivityForResult(intent, 1);
        }

    }


    /**
     * Delegates to the reply controller's callback and returns null before that callback is set.
     */
    @Override
    public List<Emos> getEmoticon(int type) {
        EmoticonCallback callback = this.emoticonDelegateCallback;
        return callback != null ? callback.getEmoticon(type) : null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with resultCode -1 (Activity.RESULT_OK) is handled. Cancelled
        // results, a null intent or a null "selected_photo" list change nothing.
        if (requestCode == 1) {
            if (resultCode != -1) {
                return;
            }

            if (data != null) {
                ArrayList selectedPhotos = data.getParcelableArrayListExtra(
                        "selected_photo");
                if (selectedPhotos != null) {
                    ReplyInputViewController controller =
                            this.responseReplyInputViewController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "responseReplyInputViewController");
                    }

                    // The chosen photos go into the controller, where the send listener later
                    // reads them from photoStore.
                    controller.addPhotos(selectedPhotos);
                }
            }
        }

    }


    /**
     * Inflates the layout, checks every required child in a fixed order, then builds the binding
     * and sets up the screen. Before each lookup, missingId (or missingHeaderId inside the header)
     * is set to the id about to be searched, so a null result drops out of the nested ifs to an
     * exception naming that id. Example: without R.id.avatar, missingId is R.id.avatar and the
     * NullPointerException reads "Missing required view with ID: " plus its resource name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(
                R.layout.fragment_response_editor,
                container,
                false);
        int missingId = R.id.binding_check;

        // The label lets the last check, for the pager, jump straight to the shared throw at the
        // end.
        missingView:
        {
            // binding_check, content, content_panel, floating_bar, loading, editBarArea and
            // response_editor_pager must be present but are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, R.id.binding_check) != null) {
                missingId = R.id.content;
                if (ViewBindings.findChildViewById(view, R.id.content) != null) {
                    missingId = R.id.content_panel;
                    if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.content_panel) != null) {
                        missingId = R.id.floating_bar;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.floating_bar) != null) {
                            // The inflated view itself must be a CustomRootLayout, or this cast
                            // throws ClassCastException.
                            CustomRootLayout rootLayout = (CustomRootLayout) view;
                            missingId = R.id.loadingView;
                            GifImageView loadingView = (GifImageView) ViewBindings.findChildViewById(
                                    view,
                                    R.id.loadingView);
                            if (loadingView != null) {
                                missingId = R.id.loading;
                                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.loading) != null) {
                                    missingId = R.id.reply_bar;
                                    View replyBarView = ViewBindings.findChildViewById(
                                            view,
                                            R.id.reply_bar);
                                    if (replyBarView != null) {
                                        ViewUtils replyBar = ViewUtils.bind(replyBarView);
                                        missingId = R.id.avatar;
                                        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(
                                                view,
                                                R.id.avatar);
                                        if (avatarView != null) {
                                            missingId = R.id.contentView;
                                            TextView contentView = (TextView) ViewBindings.findChildViewById(
                                                    view,
                                                    R.id.contentView);
                                            if (contentView != null) {
                                                missingId = R.id.display_name;
                                                TextView displayNameView = (TextView) ViewBindings.findChildViewById(
                                                        view,
                                                        R.id.display_name);
                                                if (displayNameView != null) {
                                                    missingId = R.id.hidden_view;
                                                    TextView hiddenView = (TextView) ViewBindings.findChildViewById(
                                                            view,
                                                            R.id.hidden_view);
                                                    if (hiddenView != null) {
                                                        missingId = R.id.header;
                                                        View headerView = ViewBindings.findChildViewById(
                                                                view,
                                                                R.id.header);
                                                        if (headerView != null) {
                                                            RelativeLayout headerLayout = (RelativeLayout) headerView;
                                                            // Header children are searched inside headerView
                                                            // only, and a failure there is reported through the
                                                            // header's own throw below, using the header's
                                                            // resources.
                                                            int missingHeaderId = R.id.back_icon;
                                                            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(
                                                                    headerView,
                                                                    R.id.back_icon);
                                                            if (backIcon != null) {
                                                                missingHeaderId = R.id.titleView;
                                                                TextView titleView = (TextView) ViewBindings.findChildViewById(
                                                                        headerView,
                                                                        R.id.titleView);
                                                                if (titleView != null) {
                                                                    missingHeaderId = R.id.editBarArea;
                                                                    if ((TextView) ViewBindings.findChildViewById(
                                                                            headerView,
                                                                            R.id.editBarArea) != null) {
                                                                        missingHeaderId = R.id.subtitleView;
                                                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(
                                                                                headerView,
                                                                                R.id.subtitleView);
                                                                        if (subtitleView != null) {
                                                                            ResponseHeaderBinding header = new ResponseHeaderBinding(
                                                                                    headerLayout,
                                                                                    backIcon,
                                                                                    titleView,
                                                                                    subtitleView);
                                                                            missingId = R.id.response_editor_pager;
                                                                            if ((ViewPager) ViewBindings.findChildViewById(
                                                                                    view,
                                                                                    R.id.response_editor_pager) != null) {
                                                                                this.binding = new ResponseEditorBinding(
                                                                                        rootLayout,
                                                                                        loadingView,
                                                                                        replyBar,
                                                                                        avatarView,
                                                                                        contentView,
                                                                                        displayNameView,
                                                                                        hiddenView,
                                                                                        header);
                                                                                // The controller is set up first because the event
                                                                                // handlers, onStart and onSaveInstanceState read it;
                                                                                // setView needs only the binding.
                                                                                this.setResponseReplyInputViewController();
                                                                                this.setView();
                                                                                this.setObserver();
                                                                                ResponseEditorBinding binding = this.binding;
                                                                                if (binding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException(
                                                                                            "binding");
                                                                                }

                                                                                CustomRootLayout root = binding.root;
                                                                                Intrinsics.checkNotNullExpressionValue(
                                                                                        root,
                                                                                        "binding.root");
                                                                                return root;
                                                                            }
                                                                            // Reached only when the pager is absent; missingId
                                                                            // already holds R.id.response_editor_pager.
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Reached when the back icon, title, editBarArea or
                                                            // subtitle is absent from the header.
                                                            String headerResourceName = headerView.getResources()
                                                                    .getResourceName(missingHeaderId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(
                                                                    headerResourceName));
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

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(
                resourceName));
    }


    @Override
    public void onEmoticonClick(View view, int position, Emos emos,
                                Drawable icon) {
        // Click and reorder events are dropped until the reply controller has supplied its
        // emoticon callback.
        EmoticonCallback callback = this.emoticonDelegateCallback;
        if (callback != null) {
            callback.onEmoticonClick(view, position, emos, icon);
        }

    }


    @Override
    public void onEmoticonOrderChange(int oldPosition, int newPosition,
                                      int actionSource) {
        EmoticonCallback callback = this.emoticonDelegateCallback;
        if (callback != null) {
            callback.onEmoticonOrderChange(oldPosition, newPosition, actionSource);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults does nothing. Otherwise a single -1
        // (PackageManager.PERMISSION_DENIED) in any position shows a short "Permission denied"
        // toast. With none denied, showPhotoSelector runs again and re-checks before opening the
        // picker.
        if (grantResults.length != 0) {
            boolean allGranted = true;

            for (int result : grantResults) {
                if (result == -1) {
                    allGranted = false;
                }
            }

            if (allGranted) {
                this.showPhotoSelector();
            } else {
                Toast.makeText(this.requireContext(), "Permission denied", 0)
                     .show();
            }
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ReplyInputViewController controller = this.responseReplyInputViewController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        // Lets the controller write its state into outState; this throws if the view was never
        // created.
        controller.saveState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        ReplyInputController controller = this.responseReplyInputViewController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "responseReplyInputViewController");
        }

        // Recomputes the controller state on every start; this also requires onCreateView to have
        // run.
        controller.updateState();
    }


    public static final class Companion {

        private Companion() {
        }


        /**
         * The static Companion field is built through this constructor, which only calls the
         * private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }


        /**
         * Puts the non-null response into the arguments as a parcelable under "response", the same
         * value as ARG_RESPONSE, and returns a new fragment carrying them.
         */
        public final ResponseEditorFragment newInstance(
                ResponseEntity response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Bundle bundle = new Bundle();
            bundle.putParcelable("response", response);
            ResponseEditorFragment fragment = new ResponseEditorFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
