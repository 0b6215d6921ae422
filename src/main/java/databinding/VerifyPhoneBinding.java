package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the phone number verification screen (app.clicks.VerifyPhoneFragment, layout
 * fragment_verify_phone): the number the code went to, the code field, the verify and resend
 * buttons, the progress view and the toolbar.
 */
public final class VerifyPhoneBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final TextView phoneNumberText;
    public final EditText inputField;
    public final Button submitButton;
    public final TextView resendButton;
    public final SylelinLoadingView progressView;

    public VerifyPhoneBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView phoneNumberText, EditText inputField,
            Button submitButton, TextView resendButton, SylelinLoadingView progressView) {
        this.root = root;
        this.toolbar = toolbar;
        this.phoneNumberText = phoneNumberText;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.resendButton = resendButton;
        this.progressView = progressView;
    }
}
