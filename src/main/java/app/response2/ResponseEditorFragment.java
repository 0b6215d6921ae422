/*
 * Shows the editor for the forum response held by the view model. It inflates the layout, wraps it
 * in a PosterInputView controller, and fills the editor, avatar, name and preview text from that
 * response. It applies theme colors that are read once when the fragment is constructed. Photos
 * are attached through a loop of permission request, permission result and photo picker, and the
 * selected photos are handed to the controller. Emoticon calls go to the picker taken from the
 * controller. onStart throws if onCreateView has not set the controller, and so does
 * onActivityResult when photos arrive.
 */
package app.response2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsHelper;
import app.article.ForumTimelineViewModel;
import app.binding.CardInfoBinding;
import app.binding.ResponseEditorBinding;
import app.clicks.CallbackDispatcher;
import app.editor.PosterInputView;
import app.editor.input2.EditorInputHost;
import app.editor.input2.ThemeColors2;
import app.editor.input2.TopBarController;
import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonPickerListener;
import app.holder.HeaderBarBinding;
import itembinding.PosterInputBarBinding;
import lazyinit.LazyFactory;
import app.clicks.FunctionObserver;
import app.dispatch3.AppDispatcher;
import app.timeline5.ViewModelFactoryLambda;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseEditorFragment extends Fragment implements EmoticonPickerListener {
    /**
     * Set in onCreateView. Later reads throw while it is still null.
     */
    public ResponseEditorBinding binding;
    /**
     * Created in onCreateView. onStart and onActivityResult throw while it is null, and
     * onSaveInstanceState skips it.
     */
    public PosterInputView responseEditorLayoutController;
    /**
     * Taken from the controller in onCreateView. Until then, emoticon clicks are dropped and
     * getEmoticon returns null.
     */
    public EmoticonPicker emoticonPicker;
    /**
     * Lazy view model that uses the fragment itself as its provider (kind 1). It is typed Object
     * and cast back to Lazy in getViewModel.
     */
    public final Object viewModelLazy;
    /**
     * Lazy view model that uses the hosting activity as its provider (kind 0).
     */
    public final Object activityViewModelLazy;
    /**
     * Used both as the controller's screen name and as the screen view logged in onResume.
     */
    public final String screenName = "response_editor_edit";
    /**
     * Reused on every permission check: it is cleared and then refilled with the permissions that
     * are still missing.
     */
    public final ArrayList pendingPermissions = new ArrayList();
    /**
     * Theme colors are read once per fragment instance, at construction, so a later theme change
     * shows only in new instances.
     */
    public final int responsesBackground = ThemeColors2.theme.getColor("responses.background");
    public final int sylelinContentForeground = ThemeColors2.theme.getColor("sylelinContent.foreground");
    public final int headerBackground = ThemeColors2.theme.getColor("header.background");
    public final int headerForeground = ThemeColors2.theme.getColor("header.foreground");

    public ResponseEditorFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this, 1);
        // NONE skips locking, so each lazy must be read from a single thread only.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = LazyFactory.lazy(mode, new ViewModelFactoryLambda(this, fragmentProvider, 23));
        this.activityViewModelLazy = LazyFactory.lazy(mode, new ViewModelFactoryLambda(this, new FragmentProvider(this, 0), 22));
    }

    /**
     * The first call creates the fragment-scoped view model, and every later call returns that
     * same instance.
     */
    public final ForumTimelineViewModel getViewModel() {
        return (ForumTimelineViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    // Requests the missing media permissions, or opens the photo picker once none are missing.
    public final void requestMediaPermissions() {
        ArrayList arrayList = this.pendingPermissions;
        arrayList.clear();
        // A check result other than 0 (PERMISSION_GRANTED) means the permission is missing.
        // Storage read access is checked only below API 33, and READ_MEDIA_IMAGES only from 33 on.
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // Write access is asked for only up to API 28.
        if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // The camera is checked on every version. Example: on API 34 with the camera granted and
        // images not, the list holds only READ_MEDIA_IMAGES.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0) {
            arrayList.add("android.permission.CAMERA");
        }
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_MEDIA_IMAGES") != 0) {
            arrayList.add("android.permission.READ_MEDIA_IMAGES");
        }
        if (arrayList.size() > 0) {
            // Uses request code 0. When every permission is granted, onRequestPermissionsResult
            // calls this method again, and the picker opens on that second pass.
            requestPermissions((String[]) arrayList.toArray(new String[0]), 0);
            return;
        }
        Intent intent = new Intent(requireActivity(), (Class<?>) PhotoSelectorActivity.class);
        // Uses request code 1 with multi-selection, and onActivityResult reacts only to this code.
        intent.putExtra("multi_selection", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public final List getEmoticon(int i) {
        EmoticonPicker emoticonPicker = this.emoticonPicker;
        if (emoticonPicker != null) {
            return emoticonPicker.getEmoticon(i);
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList parcelableArrayListExtra;
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so other request codes and canceled results are ignored.
        if (requestCode != 1 || resultCode != -1) {
            return;
        }
        if (data != null) {
            // Photos come back under "selected_photo". A missing intent or extra returns here
            // without any change.
            parcelableArrayListExtra = data.getParcelableArrayListExtra("selected_photo");
        } else {
            parcelableArrayListExtra = null;
        }
        if (parcelableArrayListExtra == null) {
            return;
        }
        PosterInputView posterInputView = this.responseEditorLayoutController;
        if (posterInputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        // Needs the controller from onCreateView and throws if it is absent.
        posterInputView.addPictures(parcelableArrayListExtra);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field so that later steps and callbacks can reach its views.
        ResponseEditorBinding inflatedBinding = ResponseEditorBinding.inflate(inflater, container);
        this.binding = inflatedBinding;
        // The controller receives the topmost view of the input bar's hierarchy alongside the
        // binding's CustomRootLayout.
        View rootView = ((LinearLayout) ((PosterInputBarBinding) inflatedBinding.inputBar).rootLayout).getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
        ResponseEditorBinding responseEditorBinding = this.binding;
        if (responseEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomRootLayout customRootLayout2 = (CustomRootLayout) responseEditorBinding.root;
        Intrinsics.checkNotNullExpressionValue(customRootLayout2, "getRoot(...)");
        PosterInputView posterInputView = new PosterInputView(this, rootView, customRootLayout2, this.screenName);
        this.responseEditorLayoutController = posterInputView;
        posterInputView.mentionHelper = new AppDispatcher(29, this);
        View view = posterInputView.qualifierView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qualifierView");
            throw null;
        }
        // The qualifier view must already exist in the controller, or this step throws.
        view.setClickable(false);
        EditorInputHost editorInputHost = this.responseEditorLayoutController;
        if (editorInputHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        // The emoticon panel starts hidden, and onStart hides it again on each start.
        editorInputHost.hideEmoticons();
        PosterInputView posterInputView2 = this.responseEditorLayoutController;
        if (posterInputView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        posterInputView2.updateHint(0);
        EditorInputHost editorInputHost2 = this.responseEditorLayoutController;
        if (editorInputHost2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        // The picker is cached so that the emoticon callbacks can reach it directly.
        this.emoticonPicker = editorInputHost2.getEmoticonSelector();
        EditorInputHost editorInputHost3 = this.responseEditorLayoutController;
        if (editorInputHost3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        String str;
        ResponseEntity response = getViewModel().response;
        // A missing response or raw content becomes an empty string, so the editor, and
        // contentText below, start empty.
        if (response == null || (str = response.getContentRaw()) == null) {
            str = "";
        }
        editorInputHost3.getEditText().setText(str);
        ResponseEditorBinding responseEditorBinding2 = this.binding;
        if (responseEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomRootLayout customRootLayout3 = (CustomRootLayout) responseEditorBinding2.root;
        customRootLayout3.setBackgroundColor(this.responsesBackground);
        HeaderBarBinding headerBar = (HeaderBarBinding) responseEditorBinding2.toolbar;
        ((RelativeLayout) headerBar.bar).setBackgroundColor(this.headerBackground);
        TextView textView = (TextView) headerBar.title;
        int i = this.headerForeground;
        textView.setTextColor(i);
        ((TextView) headerBar.subtitle).setTextColor(i);
        ((ImageView) headerBar.icon).setColorFilter(i);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        String str2;
        ResponseEntity response2 = getViewModel().response;
        // A missing avatar becomes an empty string before Glide loads it. The image is cropped to
        // a circle and shows the placeholder while it loads.
        if (response2 == null || (str2 = response2.getAvatar()) == null) {
            str2 = "";
        }
        ImageView avatarView = (ImageView) responseEditorBinding2.avatar;
        Glide.with(fragmentActivityRequireActivity).load(str2).circleCrop()
                .placeholder(2131230996).into(avatarView);
        ResponseEntity response3 = getViewModel().response;
        String displayColor = response3 != null ? response3.getDisplayColor() : null;
        ResponseEntity response4 = getViewModel().response;
        String displayName = response4 != null ? response4.getDisplayName() : null;
        TextView textView2 = (TextView) responseEditorBinding2.displayName;
        textView2.setText(displayName);
        // Falls back to the theme color when no display color (or plain black) is set.
        int nameColor = this.sylelinContentForeground;
        // Example: "ff0000" becomes "#ff0000", which is red, while null, "" or "000000" keep the
        // theme foreground. Color.parseColor throws IllegalArgumentException on text it cannot
        // parse.
        if (displayColor != null && displayColor.length() != 0 && !Intrinsics.areEqual(displayColor, "000000")) {
            StringBuilder sb = new StringBuilder("#");
            sb.append(displayColor);
            nameColor = Color.parseColor(sb.toString());
        }
        textView2.setTextColor(nameColor);
        TextView textView3 = (TextView) responseEditorBinding2.subtitle;
        textView3.setTextColor(this.sylelinContentForeground);
        // 8 is View.GONE, so the subtitle takes no space. The send button and the card info below
        // are hidden the same way.
        textView3.setVisibility(8);
        PosterInputBarBinding itemUserBinding = (PosterInputBarBinding) responseEditorBinding2.inputBar;
        ((LinearLayout) itemUserBinding.contentLayout).setBackgroundColor(this.responsesBackground);
        ((SylelinTextButton) itemUserBinding.sendButton).setVisibility(8);
        // This color is read from the theme at this point, unlike the colors stored in fields.
        int textCountColor = ThemeColors2.theme.getColor("poster.textCount.foreground");
        TextView textView4 = (TextView) responseEditorBinding2.contentText;
        textView4.setTextColor(textCountColor);
        String str3;
        ResponseEntity response5 = getViewModel().response;
        if (response5 == null || (str3 = response5.getContentRaw()) == null) {
            str3 = "";
        }
        // contentText shows the same raw content that was placed in the editor.
        textView4.setText(str3);
        FragmentActivity activity = getActivity();
        TopBarController topBarController = new TopBarController(activity, customRootLayout3, 0);
        topBarController.setTitle(getString(2131886420));
        MemberListClickListener memberListClickListener = new MemberListClickListener(4, this);
        topBarController.backButton.setOnClickListener(memberListClickListener);
        ((CardInfoBinding) responseEditorBinding2.cardInfo).root.setVisibility(8);
        androidx.lifecycle.M_2 liveData = getViewModel().responseLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CallbackDispatcher responseCallback = new CallbackDispatcher(24, this);
        liveData.e(viewLifecycleOwner, new FunctionObserver(2, responseCallback::invoke));
        ResponseEditorBinding responseEditorBinding3 = this.binding;
        if (responseEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomRootLayout customRootLayout = (CustomRootLayout) responseEditorBinding3.root;
        Intrinsics.checkNotNullExpressionValue(customRootLayout, "getRoot(...)");
        // Returns the binding root, which is the same CustomRootLayout passed to the controller.
        return customRootLayout;
    }

    @Override
    public final void onEmoticonClick(View view, int position, Emos emos, Drawable defaultBitmap) {
        // Clicks that arrive before onCreateView are dropped.
        EmoticonPicker emoticonPicker = this.emoticonPicker;
        if (emoticonPicker != null) {
            emoticonPicker.onEmoticonClick(view, position, emos, defaultBitmap);
        }
    }

    /**
     * Reordering is ignored on this screen.
     */
    @Override
    public final void onEmoticonOrderChange(int fromPosition, int toPosition, int start) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array ends here with neither a retry nor a message.
        if (!(grantResults.length == 0)) {
            allGranted = true;
            for (int i : grantResults) {
                // -1 is PERMISSION_DENIED, so one denial among several grants still counts as
                // denied.
                if (i == -1) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // Rechecks every permission from scratch. With all of them granted, the photo
                // picker opens.
                requestMediaPermissions();
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(requireContext(), "Permission denied", 0).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        // Logged each time the fragment resumes, including on return from the photo picker.
        AnalyticsHelper.logScreenView(this.screenName, null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        PosterInputView posterInputView = this.responseEditorLayoutController;
        if (posterInputView != null) {
            // The editor writes its state into outState. Nothing is written if the view was never
            // created.
            posterInputView.saveState(outState);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Unlike onSaveInstanceState, this throws when the controller is missing, so onCreateView
        // must have run first. The emoticon panel is hidden again on each start.
        EditorInputHost editorInputHost = this.responseEditorLayoutController;
        if (editorInputHost != null) {
            editorInputHost.hideEmoticons();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
    }
}
