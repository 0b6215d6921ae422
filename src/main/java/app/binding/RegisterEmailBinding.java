/*
 * Builds and holds the sign-up e-mail step's views. inflate creates the layout and delegates to
 * bind, and bind resolves every view through required, so a missing id fails at once with the
 * resource's name instead of leaving a null field. Either entry works; bind alone suits a view
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylelin.android.R;

/**
 * The views of the sign-up e-mail step (layout fragment_register_email).
 */
public final class RegisterEmailBinding {
    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;
    public final TextView textTitle;
    public final TextView textDescription;
    public final TextInputLayout emailLayout;
    public final TextInputEditText editEmail;
    public final CheckBox checkbox;
    public final TextView legalText;
    public final Button button;
    public final ProgressBar progress;

    public RegisterEmailBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView textTitle,
            TextView textDescription, TextInputLayout emailLayout, TextInputEditText editEmail, CheckBox checkbox,
            TextView legalText, Button button, ProgressBar progress) {
        this.root = root;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.emailLayout = emailLayout;
        this.editEmail = editEmail;
        this.checkbox = checkbox;
        this.legalText = legalText;
        this.button = button;
        this.progress = progress;
    }

    public static RegisterEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, which bind casts to
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_register_email, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws, naming the view, when one of the step's views is missing from view. */
    public static RegisterEmailBinding bind(View view) {
        // The root cast runs before any lookup, so a root of another class throws
        // ClassCastException first.
        return new RegisterEmailBinding((ConstraintLayout) view, required(view, R.id.toolbar),
                required(view, R.id.text_title), required(view, R.id.text_description),
                required(view, R.id.email_layout), required(view, R.id.edit_email), required(view, R.id.checkbox),
                required(view, R.id.legal_text), required(view, R.id.button), required(view, R.id.progress));
    }

    /**
     * T is inferred from the caller's parameter, so a view of another class surfaces as
     * ClassCastException at the call rather than here.
     */
    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the message identifies
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
