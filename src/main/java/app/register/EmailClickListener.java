package app.register;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account4.EmailRequestContinuation;
import app.account4.EmailViewModel;
import common.FragmentCompanion;
import coroutines.BuildersKt;
import app.di2.Intrinsics;

/**
 * Kind 0 goes back through the activity's dispatcher. Any other kind starts the email request.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterEmailFragment fragment;

    public EmailClickListener(RegisterEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterEmailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    FragmentCompanion companion = RegisterEmailFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    FragmentCompanion companion = RegisterEmailFragment.Companion;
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
