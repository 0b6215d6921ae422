/*
 * Holds the coin sheet's views as final references, so the fragment reads them without repeated
 * lookups. The constructor stores its sixteen arguments in order and checks none, so a null passed
 * in stays null in its field.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The views of the coin sheet (layout item_coin_sheet) that SendSylelinCoinBottomSheetDialogFragment
 * keeps. The fragment looks them up itself and passes them in layout order: hintGroup is the hint
 * text (loading_text) and confirmText the text of the confirm panel (send_panel_frame).
 */
public final class CoinSheetItem {
    public final ConstraintLayout root;
    public final SwitchCompat anonymousSwitch;
    public final TextView walletText;
    public final SylelinTextButton sendCoinsBtn;
    public final TextView sendingCoinsText;
    public final SylelinTextButton sendConfirmBtn;
    public final SylelinTextButton sendCancelBtn;
    /**
     * A single TextView despite its name, so it takes text rather than child views.
     */
    public final TextView hintGroup;
    public final LinearLayout sendControls;
    public final TextView confirmText;
    public final SylelinLoadingView loadingView;
    public final EditText messageEditText;
    /**
     * coinDecr and coinIncr arrive as a pair of ImageViews in that order; swapping them at the
     * call swaps the two controls.
     */
    public final ImageView coinDecr;
    public final ImageView coinIncr;
    public final LinearLayout confirmPanel;
    public final TextView errorText;

    /**
     * Neighbouring parameters often share a type (five TextViews, three SylelinTextButtons, two
     * LinearLayouts, two ImageViews), so swapped arguments still compile and bind the wrong view;
     * keep each call's order matching this list.
     */
    public CoinSheetItem(ConstraintLayout root, SwitchCompat anonymousSwitch, TextView walletText,
            SylelinTextButton sendCoinsBtn, TextView sendingCoinsText, SylelinTextButton sendConfirmBtn,
            SylelinTextButton sendCancelBtn, TextView hintGroup, LinearLayout sendControls, TextView confirmText,
            SylelinLoadingView loadingView, EditText messageEditText, ImageView coinDecr, ImageView coinIncr,
            LinearLayout confirmPanel, TextView errorText) {
        this.root = root;
        this.anonymousSwitch = anonymousSwitch;
        this.walletText = walletText;
        this.sendCoinsBtn = sendCoinsBtn;
        this.sendingCoinsText = sendingCoinsText;
        this.sendConfirmBtn = sendConfirmBtn;
        this.sendCancelBtn = sendCancelBtn;
        this.hintGroup = hintGroup;
        this.sendControls = sendControls;
        this.confirmText = confirmText;
        this.loadingView = loadingView;
        this.messageEditText = messageEditText;
        this.coinDecr = coinDecr;
        this.coinIncr = coinIncr;
        this.confirmPanel = confirmPanel;
        this.errorText = errorText;
    }
}
