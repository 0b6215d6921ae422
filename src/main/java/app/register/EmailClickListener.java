package app.register;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account4.EmailRequestContinuation;
import app.account4.EmailViewModel;
import app.account4.PasswordViewModel;
import app.account4.SubmitPasswordAction;
import coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 goes back through the activity's dispatcher. Any other kind starts the email request,
 * or, for RegisterPasswordFragment, submits the password.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterEmailFragment fragment;
    /** Set instead of fragment when this listener serves RegisterPasswordFragment. */
    public final RegisterPasswordFragment passwordFragment;

    public EmailClickListener(RegisterEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.passwordFragment = null;
    }

    public EmailClickListener(RegisterPasswordFragment passwordFragment, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.passwordFragment = passwordFragment;
    }

    /**
     * Kind 0 goes through the activity's back dispatcher, so back callbacks still run. Any other
     * kind submits the password without checking the state; only the keyboard path requires
     * ValidPasswordState.
     */
    private void onPasswordClick(RegisterPasswordFragment passwordFragment) {
        Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
        if (kind == 0) {
            passwordFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        PasswordViewModel viewModel = passwordFragment.getRegisterViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitPasswordAction(viewModel, null), 3);
    }

    @Override
    public final void onClick(View view) {
        if (passwordFragment != null) {
            onPasswordClick(passwordFragment);
            return;
        }
        RegisterEmailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    RegisterEmailFragment.Companion companion = RegisterEmailFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    RegisterEmailFragment.Companion companion = RegisterEmailFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    EmailViewModel viewModel = fragment.getRegisterViewModel();
                    viewModel.getClass();
                    // The request runs in the view model's scope, not the view's. It keeps running
                    // until the view model is cleared, even if the view is destroyed first.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new EmailRequestContinuation(viewModel, null), 3);
                    return;
                }
        }
    }
}
