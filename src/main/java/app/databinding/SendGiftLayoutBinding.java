/*
 * Carries the send-gift sheet's views, already found, so screen code reads each one through a
 * field rather than looking it up by id. The constructor only stores the eighteen references it is
 * handed, in parameter order, without checking any of them; root is the ScrollView that holds the
 * rest.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

/**
 * The views of the send-gift sheet (send_gift_layout): the pack row in targetContainer, then
 * infoLayout with the gift form (editGroup: count, message, anonymous switch) and its summary
 * (optionsLayout), or messageText in its place when no gift can be sent.
 */
public final class SendGiftLayoutBinding {
    public final ScrollView root;
    public final SwitchCompat optionSwitch;
    public final TextView headerText;
    /**
     * firstButton, secondButton and thirdButton share one type, so only the order of the
     * constructor's arguments tells them apart.
     */
    public final SylelinTextButton firstButton;
    public final TextView countText;
    public final LinearLayout editGroup;
    public final SylelinTextButton secondButton;
    public final SylelinTextButton thirdButton;
    public final TextView messageText;
    public final LinearLayout infoLayout;
    public final ImageView targetImage;
    public final SylelinLoadingView loadingView;
    public final EditText messageInput;
    public final ImageView minusIcon;
    public final ImageView plusIcon;
    public final LinearLayout optionsLayout;
    public final TextView hintText;
    public final FrameLayout targetContainer;

    /**
     * The arguments must come in field order. Several share a type (TextView, ImageView,
     * LinearLayout, SylelinTextButton), so a swapped pair still compiles and leaves two fields
     * pointing at each other's views.
     */
    public SendGiftLayoutBinding(ScrollView root, SwitchCompat optionSwitch, TextView headerText, SylelinTextButton firstButton, TextView countText, LinearLayout editGroup, SylelinTextButton secondButton, SylelinTextButton thirdButton, TextView messageText, LinearLayout infoLayout, ImageView targetImage, SylelinLoadingView loadingView, EditText messageInput, ImageView minusIcon, ImageView plusIcon, LinearLayout optionsLayout, TextView hintText, FrameLayout targetContainer) {
        this.root = root;
        this.optionSwitch = optionSwitch;
        this.headerText = headerText;
        this.firstButton = firstButton;
        this.countText = countText;
        this.editGroup = editGroup;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.messageText = messageText;
        this.infoLayout = infoLayout;
        this.targetImage = targetImage;
        this.loadingView = loadingView;
        this.messageInput = messageInput;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.optionsLayout = optionsLayout;
        this.hintText = hintText;
        this.targetContainer = targetContainer;
    }
}
