/*
 * Binds the article editor's input area to the current user, the theme and an optional existing
 * article, then reacts to editor callbacks from the EditorInputHost base. The constructor looks up
 * its views once from the root layout, colours them from ThemeColors2, fills in the user's avatar
 * and name, and routes the send, emotion, keyboard and tool-bar clicks through one
 * ClickDispatcher. onEditorHeightChanged turns a reported number into the counter text and the
 * post button's enabled state. onImModeChanged resizes the editor container, moves the bottom bar
 * and swaps the post and send buttons as the input mode changes, with savedTranslationY carrying
 * the bar offset between calls.
 */
package app.editor.input;

import app.ads.ClickDispatcher;

import app.callbacks.NotificationParams;

import androidx.core.content.ContextCompat;

import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;
import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

import app.editor.privacy.AdultContentState;
import app.editor.privacy.AdultContentToggleListener;
import app.editor.privacy.ScrollStateListener;

import app.shortcut4.CallbackDispatcher;

import app.report.ErrorReporter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.util.view.SylelinTextButton;

import java.lang.ref.WeakReference;

public final class ArticleInputView extends EditorInputHost {
    public final boolean anonymousAvailable;
    public final ViewGroup bottomBar;
    public final TextView counterView;
    public final AdultContentState editorState;
    public final ViewGroup editorContainer;
    public final TextView emotionButton;
    public final SpannableStringBuilder emotionIcon;
    public final ObservableRecyclerView recyclerView;
    public final TextView keyboardButton;
    public final SpannableStringBuilder keyboardIcon;
    public final TextView draftLabel;
    public final TextView backButton;
    public final TextView postButton;
    public final SylelinTextButton sendButton;
    public View.OnClickListener clickListener = null;
    public final ArticleEntity article;
    /**
     * Height that onImModeChanged gives editorContainer on entering Hide.
     */
    public int savedHeight = 0;
    /**
     * Bottom-bar offset saved on leaving Hide and restored on returning to it; -1 marks that
     * nothing is saved.
     */
    public float savedTranslationY = -1.0f;
    public final ScrollStateListener layoutListener = new ScrollStateListener(this, 1);
    /**
     * Held strongly here because editorState keeps only a WeakReference to it; without this field
     * the listener could be collected while the view is still alive.
     */
    private final AdultContentToggleListener editorStateListener;

    public ArticleInputView(NewArticleEditorFragment newArticleEditorFragment, CustomRootLayout customRootLayout, String str, ArticleEntity article, AdultContentState adultContentState) {
        super(customRootLayout, newArticleEditorFragment, str);
        // Both icons are built once so onImModeChanged can swap between them without rebuilding
        // the spans.
        this.emotionIcon = ErrorReporter.createIconText(18, 0, "\uf04c", "");
        this.keyboardIcon = ErrorReporter.createIconText(18, 0, "\uf012", "");
        CallbackDispatcher proxyCallback = new CallbackDispatcher(21, this);
        NotificationParams weakReferenceCallback = new NotificationParams(this);
        this.editorStateListener = new AdultContentToggleListener(1, this);
        ClickDispatcher listener = new ClickDispatcher(24, this);
        this.recyclerView = (ObservableRecyclerView) customRootLayout.findViewById(R.id.list);
        this.article = article;
        // Read once at construction; a later change to the user's feature flag does not reach this
        // final field.
        this.anonymousAvailable = User.INSTANCE.getUserObject().getFeatureAnonymousAvailable();
        this.editorState = adultContentState;
        adultContentState.listeners.add(new WeakReference<>(editorStateListener));
        this.editorContainer = (ViewGroup) customRootLayout.findViewById(R.id.editor_container);
        ViewGroup inputContainer = (ViewGroup) customRootLayout.findViewById(R.id.input_container);
        this.bottomBar = inputContainer;
        inputContainer.setBackgroundColor(ThemeColors2.current.getColor("poster.input.background"));

        ImageView avatar = inputContainer.findViewById(R.id.avatar);
        TextView nameView = inputContainer.findViewById(R.id.name);
        Plurker plurker = User.INSTANCE.getUser();
        String nameColorHex = plurker.nameColor;
        // The true flag is ImageLoader's cache argument, so the fetched avatar is also stored in
        // its shared bitmap cache.
        new ImageLoader(avatar).load(plurker.bigImageUrl, true);
        nameView.setText(plurker.displayName);
        int contentColor = ThemeColors2.current.getColor("sylelinContent.foreground");
        // a black or missing name color falls back to the theme's content color
        nameView.setTextColor(nameColorHex != null && !nameColorHex.isEmpty() && !nameColorHex.equals("000000")
                ? Color.parseColor("#".concat(nameColorHex)) : contentColor);

        editText.setTextColor(ThemeColors2.current.getColor("sylelinContent.foreground"));
        editText.setBackgroundColor(ThemeColors2.current.getColor("poster.input.background"));

        this.emotionButton = (TextView) inputContainer.findViewById(R.id.emotion_btn);
        this.keyboardButton = (TextView) inputContainer.findViewById(R.id.keyboard_btn);

        TextView draftView = inputContainer.findViewById(R.id.draft);
        this.draftLabel = draftView;
        draftView.setVisibility(article == null ? 0 : 8);

        TextView suggestionView = inputContainer.findViewById(R.id.suggestion);
        this.counterView = (TextView) inputContainer.findViewById(R.id.char_counter);
        SylelinTextButton button = (SylelinTextButton) inputContainer.findViewById(R.id.send);
        this.sendButton = button;
        button.setOnClickListener(listener);
        this.sendButton.applyColor(ThemeColors2.current.getColor("tint"));

        this.postButton = (TextView) customRootLayout.findViewById(R.id.post);

        TextView back = inputContainer.findViewById(R.id.back);
        this.backButton = back;
        back.setText(ErrorReporter.createIconText(16, 0, "\uf060", ""));
        // The back button shows only if editorState.enabled is true at construction; 0 and 8 are
        // View.VISIBLE and View.GONE.
        backButton.setVisibility(editorState.enabled ? 0 : 8);

        // The emotion button starts with the keyboard icon; onImModeChanged switches it to
        // emotionIcon on entering Emotion mode and back on leaving it.
        emotionButton.setText(keyboardIcon);
        emotionButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.emotionButton));
        emotionButton.setOnClickListener(listener);

        keyboardButton.setText(ErrorReporter.createIconText(18, 0, "\uf01e", ""));
        keyboardButton.setTextColor(ContextCompat.getColor(hostActivity, R.color.keyboardButton));
        keyboardButton.setOnClickListener(listener);
        // The tool bar under the editor (anonymous, photo, post, keyboard, search) goes through
        // the same listener, which hands each click on to clickListener.
        for (int id : new int[]{R.id.add_icon_bar_anonymous, R.id.add_icon_bar_emoticon, R.id.add_icon_bar_post, R.id.add_icon_bar_keyboard, R.id.add_icon_bar_search}) {
            customRootLayout.findViewById(id).setOnClickListener(listener);
        }

        draftView.setVisibility(8);
        suggestionView.setVisibility(8);
        // Emoticon picks go to proxyCallback and inputController matches go to
        // weakReferenceCallback, both built around this view.
        emoticonSelector.listener = proxyCallback;

        if (article != null) {
            this.editText.setText(article.getContentRaw());
        }

        this.inputController.matchListener = weakReferenceCallback;
    }

    @Override
    public final void onEditorHeightChanged(int newHeight) {
        // maxHeight is the limit and minHeight the point where the counter appears: 300 for a
        // fragment host, 120 otherwise.
        int maxHeight = this.getPanelHeight();
        int minHeight = this.hostIsFragment ? 300 : 120;

        TextView postButton = this.postButton;
        TextView counterView = this.counterView;

        // Three bands, traced with a fragment host and a max of 500: 250 hides the counter and
        // leaves posting on, 400 shows "400/500" in the normal colour, and 520 shows "520/500" in
        // the accent colour and disables posting. A value equal to max falls in this first band,
        // so the second catches only values above it. If minHeight exceeds max, this band is never
        // taken.
        if (newHeight >= minHeight && newHeight <= maxHeight) {
            counterView.setText(newHeight + "/" + maxHeight);
            counterView.setTextColor(ThemeColors2.textColor);
            counterView.setVisibility(0);
            postButton.setEnabled(true);
        } else if (newHeight >= maxHeight) {
            counterView.setText(newHeight + "/" + maxHeight);
            counterView.setTextColor(ThemeColors2.accentColor);
            counterView.setVisibility(0);
            postButton.setEnabled(false);
        } else {
            counterView.setVisibility(8);
            postButton.setEnabled(true);
        }
    }


    @Override
    public final void onImModeChanged(ImMode oldMode, ImMode newMode) {
        int containerHeight;
        int postVisibility = 0;
        int sendVisibility = 0;
        ViewGroup.LayoutParams params = this.editorContainer.getLayoutParams();
        ImMode modeHide = ImMode.Hide;
        ViewGroup bottomBar = this.bottomBar;

        // Hide restores the stored container height and, if an offset was saved on leaving Hide,
        // puts the bar back there and resets the sentinel so the offset is applied once.
        if (newMode == modeHide) {
            containerHeight = this.savedHeight;
            params.height = containerHeight;
            float savedY = this.savedTranslationY;
            if (savedY != -1.0f) {
                bottomBar.setTranslationY(savedY);
                this.savedTranslationY = -1.0f;
            }
        } else {
            ImMode modeKeyboard = ImMode.Keyboard;
            RecyclerView recyclerView = this.recyclerView;
            // Keyboard and every other mode are handled alike: the container fills its parent (-1
            // is MATCH_PARENT), the bar is pinned at offset 0 and the list jumps to its first
            // item.
            if (newMode == modeKeyboard) {
                params.height = -1;
                // Saved before zeroing, only when leaving Hide, so Hide can put the bar back.
                float tY = bottomBar.getTranslationY();
                if (oldMode == modeHide) {
                    this.savedTranslationY = tY;
                }
                bottomBar.setTranslationY(0.0f);
                recyclerView.scrollToPosition(0);
            } else {
                params.height = -1;
                float tY = bottomBar.getTranslationY();
                if (oldMode == modeHide) {
                    this.savedTranslationY = tY;
                }
                bottomBar.setTranslationY(0.0f);
                recyclerView.scrollToPosition(0);
            }
        }

        // Needed because params was changed in place; the new height takes effect only on the next
        // layout pass.
        this.editorContainer.requestLayout();

        // The post button shows only in Hide and the send button only outside it, so exactly one
        // of the two is visible.
        if (newMode != modeHide) {
            postVisibility = 8;
        }
        this.postButton.setVisibility(postVisibility);
        if (newMode == modeHide) {
            sendVisibility = 8;
        }
        this.sendButton.setVisibility(sendVisibility);

        ImMode modeEmotion = ImMode.Emotion;
        // The icon changes only on entering or leaving Emotion; a switch such as Keyboard to Hide
        // leaves it as it is.
        if (oldMode == modeEmotion || newMode == modeEmotion) {
            SpannableStringBuilder icon = newMode == modeEmotion ? this.emotionIcon : this.keyboardIcon;
            this.emotionButton.setText(icon);
        }
    }
}
