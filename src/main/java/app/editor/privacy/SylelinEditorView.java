/*
 * Builds and drives the post editor screen on top of EditorInputHost. The constructor looks up the
 * activity's views, colors them from the theme, wires the buttons, registers the porn tag listener
 * on the shared AdultContentState, and prefills text and qualifier from an existing entity.
 * Afterwards, EditorTextWatcher reports the weighted text length to onEditorHeightChanged.
 * onImModeChanged resizes the header and swaps icons when the input mode switches, and
 * saveState/restoreState keep the qualifier across recreation.
 */
package app.editor.privacy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QualifierPicker;
import app.callbacks.NotificationParams;
import app.clicks.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;
import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;
import app.sylelin.poll.PollClickListener;
import app.profile.model.SylelinEntity;
import app.register.EventRouter;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;
import com.sylelin.android.util.view.SylelinTextButton;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;
import app.report.ErrorReporter;

/**
 * Editor view for a sylelin: a null account means a new sylelin, a non-null one prefills the editor
 * from it.
 */
public final class SylelinEditorView extends EditorInputHost {
    public final ViewGroup toolbarLayout;
    public final ViewGroup inputRootLayout;
    public final View tabLayout;
    public final TextView toolbar;
    public final TextView emoticonButton;
    public final TextView searchButton;
    public final TextView keyboardButton;
    public final TextView anonymousButton;
    public final SylelinTextButton closeButton;
    public final SylelinTextButton postButton;
    public final TextView pornTagView;
    public final TextView countView;
    public final TextView anonymousRuleView;
    public final SylelinEntity account;
    public final ObservableRecyclerView recyclerView;
    public final QualifierPicker qualifierPopup;
    public final SylelinEditorActivity activity;
    public final SpannableStringBuilder emoticonIcon;
    public final SpannableStringBuilder keyboardIcon;
    public final int textSize;
    public final ScrollStateListener scrollListener;
    public final AdultContentState adultSetting;
    public final boolean anonymousAvailable;
    public PrivacySelector privacySelector;
    public MemberListClickListener memberListFragment;
    /**
     * Header height used when the input mode returns to ordinal 0.
     */
    public int savedHeight;
    /**
     * The input root layout's translation, saved when leaving mode ordinal 0; -1 means nothing is
     * saved.
     */
    public float savedTranslationY;
    /** Held here: the adult-content state holds its listeners only weakly. */
    public PornTagVisibilityListener pornTagListener;

    /**
     * Expects the activity layout to hold the list, header and input views looked up below. If the
     * layout lacks the input root, porn tag or anonymous rule view, the constructor throws. The
     * porn tag's initial visibility comes from the shared setting's current flag, and later
     * changes arrive through the listener.
     */
    public SylelinEditorView(SylelinEditorActivity activity, SylelinEntity account, String memberFriend, boolean startAnonymous, boolean superFeeling, AdultContentState adultContentSettingValue, NotificationParams notificationParams) {
        super(activity, memberFriend);
        this.activity = activity;
        this.account = account;
        this.adultSetting = adultContentSettingValue;
        this.textSize = 18;
        this.savedTranslationY = -1.0F;

        // Icon texts kept for the keyboard button; onImModeChanged swaps between them.
        this.emoticonIcon = ErrorReporter.createIconText(this.textSize, 0, "\uf04c", "");
        this.keyboardIcon = ErrorReporter.createIconText(this.textSize, 0, "\uf012", "");
        this.scrollListener = new ScrollStateListener(this, 0);
        NotificationParams emoticonParams = new NotificationParams(this);
        EventRouter matchRouter = new EventRouter(18, this);
        PornTagVisibilityListener pornTagListener = new PornTagVisibilityListener(this);
        // This single listener, which carries notificationParams, is set on the post, close, rule,
        // keyboard, emoticon and search views, and on the anonymous view when superFeeling is set.
        ActionClickListener clickListener = new ActionClickListener(18, this, notificationParams);
        int inputBackground = ThemeColors2.theme.getColor("poster.input.background");
        int foreground = ThemeColors2.theme.getColor("sylelinContent.foreground");
        int tint = ThemeColors2.theme.getColor("tint");
        boolean isNewSylelin;

        // Search, the close button and the anonymous button are usable only for a new sylelin.
        if (account == null) {
            isNewSylelin = true;
        } else {
            isNewSylelin = false;
        }

        // The header and tool bar are found under the content root; the remaining views are found
        // inside the input root layout.
        View root = activity.findViewById(android.R.id.content);
        ObservableRecyclerView recycler = (ObservableRecyclerView) activity.findViewById(R.id.list);
        boolean anonymousAvailable = false;
        // With no user object, anonymous features stay off.
        if (User.INSTANCE.getUserObject() != null) {
            anonymousAvailable = User.INSTANCE.getUserObject().getFeatureAnonymousAvailable();
        }
        this.recyclerView = recycler;
        this.anonymousAvailable = anonymousAvailable;
        this.adultSetting.listeners.add(new WeakReference<AdultContentListener>(pornTagListener));
        this.pornTagListener = pornTagListener;
        this.toolbarLayout = (ViewGroup) root.findViewById(R.id.add_sylelin_header_layout);
        this.inputRootLayout = (ViewGroup) root.findViewById(R.id.add_input_layout);
        if (this.inputRootLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editInputRootLayout");
            throw null;
        }
        inputRootLayout.setBackgroundColor(inputBackground);
        ImageView avatarView = (ImageView) this.inputRootLayout.findViewById(R.id.add_input_plurker_image);
        TextView nameView = (TextView) this.inputRootLayout.findViewById(R.id.add_input_plurker_nick);
        Plurker user = User.INSTANCE.getUser();
        ImageLoader avatarLoader = new ImageLoader(avatarView);
        String userText;

        // When there is no user or a value is missing, an empty string is used for both the avatar
        // URL and the name.
        if (user != null) {
            userText = user.bigImageUrl;
        } else {
            userText = null;
        }

        if (userText == null) {
            userText = "";
        }

        avatarLoader.load(userText, true);
        if (user != null) {
            userText = user.displayName;
        } else {
            userText = null;
        }

        if (userText == null) {
            userText = "";
        }

        nameView.setText((CharSequence) userText);
        String nameColor;

        if (user != null) {
            nameColor = user.nameColor;
        } else {
            nameColor = null;
        }

        int styledColor;

        // Missing, empty or "000000" colors use the theme foreground. Otherwise a # is prefixed,
        // so "ff8800" parses as #ff8800; an unparseable value makes parseColor throw.
        if (nameColor == null || nameColor.length() == 0 || nameColor.equals("000000")) {
            styledColor = foreground;
        } else {
            styledColor = Color.parseColor('#' + nameColor);
        }
        nameView.setTextColor(styledColor);
        this.getEditText().setTextColor(foreground);
        this.getEditText().setBackgroundColor(inputBackground);
        this.keyboardButton = (TextView) this.inputRootLayout.findViewById(R.id.add_icon_bar_keyboard);
        this.emoticonButton = (TextView) this.inputRootLayout.findViewById(R.id.add_icon_bar_emoticon);
        this.searchButton = (TextView) this.inputRootLayout.findViewById(R.id.add_icon_bar_search);
        // Search shows only for a new, non-anonymous sylelin.
        searchButton.setVisibility(isNewSylelin && !startAnonymous ? 0 : 8);
        this.anonymousButton = (TextView) this.inputRootLayout.findViewById(R.id.add_icon_bar_anonymous);
        this.countView = (TextView) this.inputRootLayout.findViewById(R.id.add_fuel_count);
        this.postButton = (SylelinTextButton) this.inputRootLayout.findViewById(R.id.add_icon_bar_post);
        postButton.setOnClickListener(clickListener);
        postButton.applyColor(tint);
        this.toolbar = (TextView) root.findViewById(R.id.add_sylelin_tool_bar);
        this.closeButton = (SylelinTextButton) this.inputRootLayout.findViewById(R.id.add_icon_bar_close);
        closeButton.setRoundBackgroundRadius(0.5F);
        closeButton.setOnClickListener(clickListener);
        // Close stays disabled while editing an existing sylelin.
        closeButton.setEnabled(isNewSylelin);
        this.qualifierPopup = new QualifierPicker(closeButton, 1, false);
        this.pornTagView = (TextView) this.inputRootLayout.findViewById(R.id.add_tab_porn_tag);
        if (this.pornTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pornTagView");
            throw null;
        }
        this.pornTagView.setText((CharSequence) ErrorReporter.createIconText(16, 0, "\uf060", ""));
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.pornTagView.setVisibility(adultContentSettingValue.enabled ? 0 : 8);
        this.anonymousRuleView = (TextView) this.inputRootLayout.findViewById(R.id.text_anonymous_rule);
        if (this.anonymousRuleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textAnonymousRule");
            throw null;
        }
        this.anonymousRuleView.setOnClickListener(clickListener);
        this.anonymousRuleView.setVisibility(8);
        this.keyboardButton.setText((CharSequence) this.keyboardIcon);
        this.keyboardButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.default_text_color));
        this.keyboardButton.setOnClickListener(clickListener);
        this.emoticonButton.setText(ErrorReporter.createIconText(18, 0, "\uf01e", ""));
        this.emoticonButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.default_item_text_color));
        this.emoticonButton.setOnClickListener(clickListener);
        this.searchButton.setText(ErrorReporter.createIconText(20, 0, "\uf002", ""));
        this.searchButton.setTextColor(-5665610);
        this.searchButton.setOnClickListener(clickListener);
        // Without superFeeling, the anonymous button is removed from the layout.
        if (superFeeling) {
            String mark;
            // A check mark is appended when editing a sylelin that carries anonymous info.
            if (account != null && account.isAnonymous) {
                mark = "✓";
            } else {
                mark = "";
            }

            this.anonymousButton.setText(ErrorReporter.createIconText(20, 0, "\uf06c", mark));
            this.anonymousButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.notification_warning_color));
            this.anonymousButton.setOnClickListener(clickListener);
            // Only a new sylelin can toggle anonymity.
            this.anonymousButton.setClickable(isNewSylelin);
        } else {
            this.anonymousButton.setVisibility(8);
        }

        // Emoticon picks go through a NotificationParams built on this view.
        this.getEmoticonSelector().listener = emoticonParams;
        // An existing entity's raw content and qualifier prefill the editor.
        if (account != null) {
            this.getEditText().setText(account.contentRaw);
            this.getQualifierPopup().setQualifier(account.qualifier);

        }

        // Match changes from the input controller go to an EventRouter built on this view.
        this.getInputController().matchListener = matchRouter;
        View tab = toolbarLayout.findViewById(R.id.add_tab_layout);
        View member = tab.findViewById(R.id.add_sylelin_member);
        member.setOnClickListener(new MemberListClickListener(16, this));
        View pollButton = tab.findViewById(R.id.add_poll_button);
        pollButton.setOnClickListener(new PollClickListener(notificationParams, tab, this, 7));
        this.tabLayout = tab;
        // The tab row holding the member and poll buttons is hidden once the email is confirmed
        // and shown otherwise.
        this.tabLayout.setVisibility(isEmailConfirmed() ? 8 : 0);
    }

    /**
     * Reads the confirmed-email flag of the signed-in user's plurker. Without a user object or
     * plurker, it returns false.
     */
    public static boolean isEmailConfirmed() {
        boolean confirmed = false;
        UserObject userObject = User.INSTANCE.getUserObject();
        if (userObject != null) {
            Plurker plurker = userObject.plurker;
            if (plurker != null) {
                confirmed = plurker.emailConfirmed;
            }
        }
        return confirmed;
    }

    /**
     * The counter appears only at or above a threshold: 300 in fragment hosts and 120 otherwise.
     * It shows "value/panel height" and turns the accent color once the value exceeds
     * getPanelHeight(). Example: outside a fragment, a value of 150 with a panel height of 140
     * shows "150/140" in the accent color, while 100 hides the counter.
     */
    @Override
    public void onEditorHeightChanged(int height) {
        int threshold;

        if (this.hostIsFragment) {
            threshold = 300;
        } else {
            threshold = 120;
        }

        TextView counter = this.countView;
        if (height >= threshold) {
            StringBuilder label = new StringBuilder();

            counter.setText(label.append(height).append('/').append(this.getPanelHeight()).toString());
            if (height > this.getPanelHeight()) {
                counter.setTextColor(ThemeColors2.accentColor);
            } else {
                counter.setTextColor(ThemeColors2.textColor);
            }

            counter.setVisibility(0);
        } else {
            counter.setVisibility(8);
        }
    }

    @Override
    public void onImModeChanged(ImMode fromMode, ImMode mode) {

        Intrinsics.checkNotNullParameter(fromMode, "fromMode");
        View header = this.toolbarLayout;
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        int ordinal = mode.ordinal();
        ViewGroup root = this.inputRootLayout;

        if (ordinal != 0) {
            RecyclerView recycler = this.recyclerView;
            if (ordinal != 1) {

                layoutParams.height = -1;
                if (root != null) {
                    // Saving only when leaving ordinal 0 keeps a switch between two other modes
                    // from overwriting the saved value with 0.
                    if (fromMode.ordinal() == 0) {
                        this.savedTranslationY = root.getTranslationY();
                    }
                    root.setTranslationY(0);
                    recycler.scrollToPosition(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editInputRootLayout");
                    throw null;
                }
            } else {
                layoutParams.height = -1;
                if (root != null) {
                    if (fromMode.ordinal() == 0) {
                        this.savedTranslationY = root.getTranslationY();
                    }
                    root.setTranslationY(0);
                    recycler.scrollToPosition(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editInputRootLayout");
                    throw null;
                }
            }

        } else {
            layoutParams.height = this.savedHeight;

            float translationY = this.savedTranslationY;
            // After a restore, the marker is reset to -1, so a repeated switch to ordinal 0 does
            // not apply the value again.
            if (translationY != -1.0F) {

                if (root != null) {
                    root.setTranslationY(translationY);
                    this.savedTranslationY = -1.0F;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editInputRootLayout");
                    throw null;
                }

            }
        }
        // Needed for the changed header height to take effect.
        header.requestLayout();
        byte closeVisibility;
        ImMode hide = ImMode.Hide;

        // In Hide mode the toolbar shows and the post button is gone; every other mode does the
        // reverse.
        if (mode == hide)
            closeVisibility = 0;
        else
            closeVisibility = 8;

        this.toolbar.setVisibility(closeVisibility);

        byte postVisibility;
        if (mode == hide) {
            postVisibility = 8;
        } else {
            postVisibility = 0;
        }

        this.postButton.setVisibility(postVisibility);
        ImMode emoji = ImMode.Emotion;

        SpannableStringBuilder builder;

        // The keyboard button changes only on entering or leaving Emotion mode: it shows the
        // emoticon icon in Emotion and the keyboard icon otherwise.
        if (fromMode == emoji || mode == emoji) {
            builder = mode == emoji ? this.emoticonIcon : this.keyboardIcon;
            this.keyboardButton.setText((CharSequence) builder);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The base state is written first; the qualifier id is then added under qualifier_id, and
        // a null qualifier fails the not-null check.
        super.saveState(outState);
        String qualifierId = this.getQualifierPopup().qualifier;
        Intrinsics.checkNotNullExpressionValue(qualifierId, "qualifier");
        outState.putString("qualifier_id", qualifierId);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.restoreState(savedInstanceState);
        // Reads the same qualifier_id key back into the picker after the base restore.
        this.getQualifierPopup().setQualifier(savedInstanceState.getString("qualifier_id"));
    }

    /**
     * Returns the picker, or throws an uninitialized-property exception if it is null.
     */
    public QualifierPicker getQualifierPopup() {
        QualifierPicker picker = this.qualifierPopup;
        if (picker != null) {
            return picker;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("qualifierPopupWindow");
            throw null;
        }
    }

}
