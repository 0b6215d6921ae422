/*
 * Binds an editor text field, a backspace key and an emoticon layout to an emoticon picker and a
 * text controller, for either an activity host or a fragment host. Each constructor first finds
 * the views with bindViews, then calls initEmoticonSelector, which needs the views bindViews
 * stored. setImMode moves between input modes by showing or hiding the picker and calling y_2 with
 * the text field, then tells subclasses through onImModeChanged. saveState and restoreState pass
 * the text, the caret, the emoticon ids, the image URIs and the mode through a Bundle under
 * matching keys.
 */
package app.editor.input2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;
import app.dispatch2.TaggedCallback;
import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.R;
import com.sylelin.android.data.emoticon.EmosImageSpan;
import com.sylelin.android.data.sylelin.UriImageSpan;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import app.editor.privacy.EditorTextController;
import app.emoticon2.EmoticonDbFetcher;
import app.emoticon2.EmoticonPicker;
import app.emoticon.FocusChangeListener;
import app.register.EventRouter;
import loader.BitmapLoader;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public abstract class EditorInputHost {

    public abstract void onEditorHeightChanged(int newHeight);

    /**
     * Called when the input mode changes, before the new mode is stored.
     */
    public abstract void onImModeChanged(ImMode oldMode, ImMode newMode);

    public final void onPlurkersChanged(ArrayList plurkers) { }

    /**
     * Depends only on which constructor built the host: 1000 for a fragment host, 360 for an
     * activity host.
     */
    public final int getPanelHeight() {
        return hostIsFragment ? 1000 : 360;
    }

    public EditorTextController inputController;
    public ViewGroup emoticonLayout;
    public int keyboardHeight;

    public final FragmentActivity hostActivity;
    public final String screenName;

    /**
     * False from the activity constructor and true from the root-layout and fragment constructor.
     */
    public final boolean hostIsFragment;

    public EditText editText;
    public EmoticonPicker emoticonSelector;

    public CustomRootLayout rootLayout;

    public final EditText getEditText() {
        return editText;
    }

    public final EmoticonPicker getEmoticonSelector() {
        return emoticonSelector;
    }

    public final EditorTextController getInputController() {
        return inputController;
    }

    public final Context getContext() {
        return hostActivity;
    }

    /**
     * Views come from the window's decor view, and mask 2 discards the null fragment, so the
     * picker is built from the activity.
     */
    public EditorInputHost(BaseActivity activity, String screenName) {
        hostActivity = activity;
        hostIsFragment = false;
        this.screenName = screenName;

        View contentView = activity.getWindow().getDecorView();
        bindViews(contentView);

        initEmoticonSelector(this, activity, null, 2);
    }

    // Bit 1 of the mask drops the activity, bit 2 drops the fragment.
    public final static void initEmoticonSelector(EditorInputHost host, BaseActivity activity, Fragment fragment, int i) {
        // The activity constructor passes 2 and the fragment constructor passes 1, so each call
        // keeps only the argument it supplied.
        if ((i & 1) != 0) activity = null;
        if ((i & 2) != 0) fragment = null;

        // Reads the EditText and emoticonLayout, so bindViews must already have run.
        EditorTextController editorTextController = new EditorTextController(host.getEditText());
        editorTextController.lengthListener = new EventRouter(19, host);
        host.inputController = editorTextController;

        EmoticonPicker emoticonSelector;
        // An activity wins if both are present; the fragment path passes true and the fragment
        // itself, with the fragment's activity as the context.
        if (activity != null) {
            ViewGroup viewGroup = host.emoticonLayout;
            emoticonSelector = new EmoticonPicker(activity, viewGroup, false, null);
        } else {
            if (fragment != null) {
                ViewGroup viewGroup2 = host.emoticonLayout;
                emoticonSelector = new EmoticonPicker(fragment.requireActivity(), viewGroup2, true, fragment);
            } else {
                emoticonSelector = null;
            }
            // Reached only when neither argument survives the mask, for example mask 3 or two null
            // arguments.
            if (emoticonSelector == null) {
                throw new IllegalArgumentException("Activity or Fragment must be provided");
            }
        }
        host.emoticonSelector = emoticonSelector;

        CustomRootLayout rootView = host.rootLayout;
        // The keyboard status callback is attached only when bindViews found a view with the
        // editor_base id.
        if (rootView != null) {
            rootView.setKeyboardStatusController(new TaggedCallback(17, rootView, host));
        }

    }

    /**
     * Views are found under the given root layout, and mask 1 discards the null activity, so the
     * picker is built from the fragment.
     */
    public EditorInputHost(CustomRootLayout customRootLayout, Fragment fragment, String screenName) {
        hostActivity = fragment.requireActivity();
        hostIsFragment = true;
        this.screenName = screenName;

        View fragmentView = customRootLayout;
        bindViews(fragmentView);

        initEmoticonSelector(this, null, fragment, 1);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * bindViews attaches it to the text field and the backspace key.
     */
    public final View.OnClickListener keyClickListener = new MemberListClickListener(17, this);
    public final void bindViews(View view) {
        EditText editText = (EditText) view.findViewById(R.id.editor_text);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, BitmapLoader.getFontSize() + 1);
        // Focusing the field does not open the system soft keyboard by itself; mode changes go
        // through setImMode instead.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnClickListener(this.keyClickListener);
        // Font size is the loader's size plus one, in sp.
        editText.setOnFocusChangeListener(new FocusChangeListener(3, this));
        this.editText = editText;

        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.compose_emoticon_layout);
        this.emoticonLayout = viewGroup;

        // The backspace key is looked up inside the emoticon layout, not the whole view, and
        // shares keyClickListener with the text field.
        TextView backspaceButton = (TextView) viewGroup.findViewById(R.id.compose_backspace);
        backspaceButton.setText("⌫");
        // ThemeColors2.theme must be loaded before any host is built, or this line throws a
        // NullPointerException.
        backspaceButton.setBackgroundColor(ThemeColors2.theme.getColor("toolbar.item.background"));
        backspaceButton.setTextColor(ThemeColors2.theme.getColor("toolbar.item.selected.foreground"));
        backspaceButton.setOnClickListener(this.keyClickListener);
        this.rootLayout = (CustomRootLayout) view.findViewById(R.id.editor_base);

        view.findViewById(2131297226);
    }

    public boolean isVisible = true;

    /**
     * Every host starts in Hide until setImMode or restoreState changes it.
     */
    public ImMode imMode = ImMode.Hide;

    public final boolean setImMode(ImMode newMode) {
        // Setting the current mode again does nothing and returns false, so onImModeChanged fires
        // only on a real change.
        if (this.imMode == newMode) {
            return false;
        }

        // The cases follow the declaration order of ImMode's constants, so reordering that enum
        // changes which branch runs for each mode.
        switch (newMode.ordinal()) {
            case 2:
                y_2.D(getContext(), this.editText);
                this.emoticonSelector.show();
                break;

            case 1:
                this.emoticonSelector.hide();
                y_2.O(getContext(), this.editText);
                break;

            case 0:
                this.getEmoticonSelector().hide();
                y_2.D(getContext(), this.editText);
                // Only this branch also takes focus away from the text field.
                this.editText.clearFocus();
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // During the hook, this.imMode still equals oldMode, so subclasses can read either.
        this.onImModeChanged(this.imMode, newMode);
        this.imMode = newMode;

        return true;
    }

    public final void hideEmoticons() {
        // Calls load on the picker; this method does not call hide.
        this.getEmoticonSelector().load();
    }

    public void saveState(Bundle outState) {
        EditorTextController controller = this.getInputController();
        TextView editText = controller.editText;

        // Copies the editable text together with its spans, so the span queries below see the
        // emoticon and image spans.
        SpannableString data = new SpannableString(editText.getEditableText());

        ArrayList<String> emotions = new ArrayList<String>();
        ArrayList<String> images = new ArrayList<String>();
        // Ids and URIs are collected in the order getSpans returns them, which restoreState gets
        // back as two separate lists.
        for (EmosImageSpan span : (EmosImageSpan[]) data.getSpans(0, data.length(), EmosImageSpan.class)) {
            emotions.add(span.getEmosId());
        }
        for (UriImageSpan span : (UriImageSpan[]) data.getSpans(0, data.length(), UriImageSpan.class)) {
            images.add(span.getImageUri().toString());
        }

        outState.putString("editor_content_data", data.toString());
        // Only the selection start is kept, so a selected range comes back as a single caret
        // position.
        outState.putInt("editor_input_index", editText.getSelectionStart());

        // Empty lists are left out of the Bundle, so restoreState reads null for them.
        if (!emotions.isEmpty()) {
            outState.putStringArrayList("editor_content_emos", emotions);
        }
        if (!images.isEmpty()) {
            outState.putStringArrayList("editor_content_images", images);
        }
        outState.putSerializable("state_im_mode", this.imMode);
    }

    public void restoreState(Bundle savedInstanceState) {
        EditorTextController controller = this.getInputController();
        // getInt gives 0 when the key is missing.
        controller.savedSelection = savedInstanceState.getInt("editor_input_index");
        controller.text = savedInstanceState.getString("editor_content_data");
        controller.tags = savedInstanceState.getStringArrayList("editor_content_emos");
        controller.urlList = savedInstanceState.getStringArrayList("editor_content_images");
        // Without a Koin global context, the emoticons are fetched through EmoticonDbFetcher; with
        // one, the controller rebuilds its spans at once.
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            new EmoticonDbFetcher(2, controller).fetchEmoticons();
        } else {
            controller.restoreSpans();
        }
        // The mode is set directly, bypassing setImMode, so nothing is shown or hidden and
        // onImModeChanged does not fire; a Bundle without this key makes requireNonNull throw.
        ImMode savedMode = (ImMode) savedInstanceState.getSerializable("state_im_mode");
        Objects.requireNonNull(savedMode);
        this.imMode = savedMode;

    }
}
