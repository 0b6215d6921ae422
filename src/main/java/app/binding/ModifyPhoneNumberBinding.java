/*
 * Keeps the change-phone-number screen's views as final references for the screen that built them.
 * The constructor only stores its seven arguments in order, checking none, so a null passed in
 * stays null and a field is never rebound to a recreated view.
 */
package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.sylelin.android.kotlin.settings.verify_phone_number.view.custom.CustomAutoCompleteTextView;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the change-phone-number screen: the country-code dropdown in its input layout, the
 * number field, the action text, the loader and the top bar.
 */
public final class ModifyPhoneNumberBinding {
    public final ConstraintLayout root;
    public final TextInputLayout dropdownLayout;
    public final EditText phoneNumberInput;
    public final SylelinLoadingView loadingView;
    public final TextView actionText;
    public final MaterialToolbar topAppBar;
    /**
     * Declared last though it sits inside dropdownLayout; a caller passes the layout second and
     * this dropdown seventh.
     */
    public final CustomAutoCompleteTextView dropdownView;

    public ModifyPhoneNumberBinding(ConstraintLayout root, TextInputLayout dropdownLayout, EditText phoneNumberInput, SylelinLoadingView loadingView, TextView actionText, MaterialToolbar topAppBar, CustomAutoCompleteTextView dropdownView) {
        this.root = root;
        this.dropdownLayout = dropdownLayout;
        this.phoneNumberInput = phoneNumberInput;
        this.loadingView = loadingView;
        this.actionText = actionText;
        this.topAppBar = topAppBar;
        this.dropdownView = dropdownView;
    }
}
