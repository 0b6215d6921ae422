package app.register;

import android.view.View;

import androidx.lifecycle.e0_2;

import app.account4.PasswordViewModel;
import app.account4.SubmitPasswordAction;

/**
 * Despite its name, this serves RegisterPasswordFragment. Id 0 goes through the activity's back
 * dispatcher, so back callbacks still run. Any other id submits the password without checking the
 * state; only the keyboard path requires ValidPasswordState.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final RegisterPasswordFragment this$0;

    public EmailClickListener(RegisterPasswordFragment registerPasswordFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = registerPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterPasswordFragment registerPasswordFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                e6.d_2 sink = RegisterPasswordFragment.viewBindingFactory;
                id.k.f(registerPasswordFragment, "this$0");
                registerPasswordFragment.requireActivity().getOnBackPressedDispatcher().c();
                return;
            default:
                e6.d_2 sink2 = RegisterPasswordFragment.viewBindingFactory;
                id.k.f(registerPasswordFragment, "this$0");
                PasswordViewModel registerViewModel = registerPasswordFragment.getRegisterViewModel();
                registerViewModel.getClass();
                yd.z_2.w(e0_2.i(registerViewModel), null, null, new SubmitPasswordAction(registerViewModel, null), 3);
                return;
        }
    }
}
