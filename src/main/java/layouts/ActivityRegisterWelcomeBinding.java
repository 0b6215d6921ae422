package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the screen shown after a successful sign-up (RegisterWelcomeActivity, which looks
 * them up): the action button, the title, the terms line with its link, and the label that shows
 * the account's e-mail address.
 */
public final class ActivityRegisterWelcomeBinding {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final TextView titleText;
    public final TextView termsText;
    public final TextView label;

    public ActivityRegisterWelcomeBinding(ConstraintLayout root, TextView actionButton, TextView titleText,
            TextView termsText, TextView label) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.termsText = termsText;
        this.label = label;
    }
}
