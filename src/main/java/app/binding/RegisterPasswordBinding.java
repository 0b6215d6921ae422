/*
 * Holds the password step's views as final references; the constructor stores its eleven arguments
 * in order and checks none, so nulls stay null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the sign-up password step (app.register.RegisterPasswordFragment, which looks them
 * up): the next button, the input, the texts, the toolbar and the three strength bars.
 */
public final class RegisterPasswordBinding {
    public final ConstraintLayout root;
    public final TextView actionButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView prefixText;
    public final TextView titleText;
    public final TextView adviceText;
    public final MaterialToolbar toolbar;
    /**
     * The three strength bars are plain Views, so only generic View properties such as background
     * or visibility apply to them without a cast.
     */
    public final View strengthBar1;
    public final View strengthBar2;
    public final View strengthBar3;

    /**
     * Four TextView parameters and three View parameters share types, so only argument order keeps
     * actionButton, prefixText, titleText, adviceText and the bars in their right fields;
     * strengthBar1 to strengthBar3 are filled in the order given.
     */
    public RegisterPasswordBinding(ConstraintLayout root, TextView actionButton, TextInputEditText passwordInput,
            TextInputLayout passwordLayout, TextView prefixText, TextView titleText, TextView adviceText,
            MaterialToolbar toolbar, View strengthBar1, View strengthBar2, View strengthBar3) {
        this.root = root;
        this.actionButton = actionButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.prefixText = prefixText;
        this.titleText = titleText;
        this.adviceText = adviceText;
        this.toolbar = toolbar;
        this.strengthBar1 = strengthBar1;
        this.strengthBar2 = strengthBar2;
        this.strengthBar3 = strengthBar3;
    }
}
