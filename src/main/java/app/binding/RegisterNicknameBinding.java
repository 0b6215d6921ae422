/*
 * Holds the nickname step's views as final references; the constructor stores its nine arguments
 * in order and checks none.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the sign-up nickname step (app.register.NicknameFragment, which looks them up): the
 * next button, the suggested nicknames with their label, the input, the progress and the toolbar.
 */
public final class RegisterNicknameBinding {
    public final ConstraintLayout root;
    public final TextView button;
    public final ChipGroup chipGroup;
    public final TextInputEditText nicknameInput;
    public final TextInputLayout nicknameLayout;
    /**
     * progress is a SylelinLoadingView, not a ProgressBar as in the e-mail step's binding.
     */
    public final SylelinLoadingView progress;
    /**
     * helperText is a separate TextView rather than the helper line built into nicknameLayout.
     */
    public final TextView helperText;
    public final TextView suggestionsLabel;
    public final MaterialToolbar toolbar;

    /**
     * Three TextView parameters (button, helperText, suggestionsLabel) are not adjacent but share
     * a type, so passing them in the wrong slots compiles and binds the wrong views.
     */
    public RegisterNicknameBinding(ConstraintLayout root, TextView button, ChipGroup chipGroup,
            TextInputEditText nicknameInput, TextInputLayout nicknameLayout, SylelinLoadingView progress,
            TextView helperText, TextView suggestionsLabel, MaterialToolbar toolbar) {
        this.root = root;
        this.button = button;
        this.chipGroup = chipGroup;
        this.nicknameInput = nicknameInput;
        this.nicknameLayout = nicknameLayout;
        this.progress = progress;
        this.helperText = helperText;
        this.suggestionsLabel = suggestionsLabel;
        this.toolbar = toolbar;
    }
}
