package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the sign-up birthday step (app.register.RegisterBirthdayFragment, which looks them
 * up): the birthday field, the submit button, the label and the toolbar.
 */
public final class FragmentRegisterBirthdayBinding {
    public final ConstraintLayout rootView;
    public final TextView birthdayText;
    public final TextView submitButton;
    public final TextView labelText;
    public final MaterialToolbar toolbar;

    public FragmentRegisterBirthdayBinding(ConstraintLayout rootView, TextView birthdayText, TextView submitButton,
            TextView labelText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.birthdayText = birthdayText;
        this.submitButton = submitButton;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }
}
