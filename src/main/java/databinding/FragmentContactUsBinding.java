package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the contact-us screen (app.contactus.ContactUsFragment), which looks them up itself:
 * the message input, the option row with its switch and label, the note and info texts, the send
 * button and the toolbar.
 */
public final class FragmentContactUsBinding {
    public final ConstraintLayout root;
    public final TextInputEditText input;
    public final ConstraintLayout itemContainer;
    public final SylelinLoadingView loadingView;
    public final SwitchCompat optionSwitch;
    public final TextView infoText;
    public final TextView itemLabel;
    public final TextView noteText;
    public final TextView sendButton;
    public final MaterialToolbar toolbar;

    public FragmentContactUsBinding(ConstraintLayout root, TextInputEditText input, ConstraintLayout itemContainer,
            SylelinLoadingView loadingView, SwitchCompat optionSwitch, TextView infoText, TextView itemLabel,
            TextView noteText, TextView sendButton, MaterialToolbar toolbar) {
        this.root = root;
        this.input = input;
        this.itemContainer = itemContainer;
        this.loadingView = loadingView;
        this.optionSwitch = optionSwitch;
        this.infoText = infoText;
        this.itemLabel = itemLabel;
        this.noteText = noteText;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}
