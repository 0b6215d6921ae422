/*
 * Handles the two buttons of the phone verification screen: kind 0 submits the typed code, any
 * other kind asks for a new one. Both clear focus from the input, hide the keyboard, post
 * VERIFY_SENT to the view model's events and then launch the matching action as a coroutine in the
 * view model's scope.
 */
package app.clicks;

import verifymodel.ResendVerifyCodeAction;
import phonenumber.VerifyCodeState;
import verifymodel.VerifyPhoneNumberAction;
import phonenumber.VerifyViewModel;

import databinding.VerifyPhoneBinding;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import compat.FontCompatHelper;

import kotlin.Lazy;

import app.report.ErrorReporter;

import coroutines.BuildersKt;

public final class ViewClickHandler implements View.OnClickListener {

    // 0 submits the entered code, any other value requests a new one.
    public final int kind;
    public final VerifyPhoneBinding binding;
    public final VerifyPhoneFragment owner;

    public ViewClickHandler(VerifyPhoneBinding binding, VerifyPhoneFragment verifyPhoneFragment, int value) {
        this.kind = value;
        this.binding = binding;
        this.owner = verifyPhoneFragment;
    }

    @Override
    public final void onClick(View view) {
        VerifyPhoneFragment verifyPhoneFragment = this.owner;
        VerifyPhoneBinding verifyPhoneBinding = this.binding;
        switch (this.kind) {
            case 0:
                FontCompatHelper fontCompatHelper = VerifyPhoneFragment.companion;
                Intrinsics.checkNotNullParameter(verifyPhoneFragment, "this$0");
                EditText editText = verifyPhoneBinding.inputField;
                String obj = editText.getText().toString();
                // An empty field becomes null, so a tap with no text does nothing at all: no
                // keyboard change, no event and no request.
                if (!(obj.length() > 0)) {
                    obj = null;
                }
                if (obj != null) {
                    editText.clearFocus();
                    ErrorReporter.hideKeyboard(editText);
                    VerifyViewModel verifyViewModel = (VerifyViewModel) ((Lazy) verifyPhoneFragment.viewModelLazy).getValue();
                    verifyViewModel.getClass();
                    // VERIFY_SENT is posted before the coroutine starts, so observers can react
                    // while the request runs; the coroutine belongs to viewModelScope and is
                    // cancelled when the view model is cleared.
                    verifyViewModel.events.post(VerifyCodeState.VERIFY_SENT);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), null, null, new VerifyPhoneNumberAction(verifyViewModel, obj, null), 3);
                    break;
                }
                break;
            default:
                FontCompatHelper fontCompatHelper2 = VerifyPhoneFragment.companion;
                Intrinsics.checkNotNullParameter(verifyPhoneFragment, "this$0");
                // Resend needs no text, so it runs on every tap, even with the field empty.
                View view2 = verifyPhoneBinding.inputField;
                view2.clearFocus();
                ErrorReporter.hideKeyboard(view2);
                VerifyViewModel verifyViewModel2 = (VerifyViewModel) ((Lazy) verifyPhoneFragment.viewModelLazy).getValue();
                verifyViewModel2.events.post(VerifyCodeState.VERIFY_SENT);
                BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel2), null, null, new ResendVerifyCodeAction(verifyViewModel2, null), 3);
                break;
        }
    }
}
