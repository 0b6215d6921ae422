/*
 * Applies flow emissions to RegisterEmailFragment's views. Id 0 maps each EmailState to the
 * progress visibility, the continue button's enabled flag and the email layout's error text, and
 * hands a checked email to the activity-level model. Any other id receives LegalUrls and builds
 * the legal notice text. Each of its two inserted phrases is tied to an OpenUrlAction, one for the
 * terms and one for the privacy policy.
 */
package app.register;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.account4.AppBirthdayViewModel;
import app.account4.CheckedEmailState;
import app.account4.EmailState;
import app.account4.EmptyEmailState;
import app.account4.InvalidEmailState;
import app.account4.LegalUrls;
import app.account4.LoadingStateContinuation;
import app.account4.ValidEmailState;
import app.binding.RegisterEmailBinding;

import kotlin.NoWhenBranchMatchedException;

public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects the emission type: 0 expects EmailState and any other value expects LegalUrls.
     */
    public final int $r8$classId;
    public final RegisterEmailFragment this$0;

    public StateCollector(RegisterEmailFragment registerEmailFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = registerEmailFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RegisterEmailFragment registerEmailFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                EmailState emailState = (EmailState) obj;
                // A checked email is stored in the activity view model's email field and that
                // model's next step is launched. The email flow is then set to ValidEmailState
                // with a null hint, so the checked state is acted on once.
                if (emailState instanceof CheckedEmailState) {
                    RegisterEmailFragment.Companion fragmentCompanion = RegisterEmailFragment.Companion;
                    registerEmailFragment.getBinding().progress.setVisibility(8);
                    AppBirthdayViewModel activityViewModel = (AppBirthdayViewModel) ((kotlin.Lazy) registerEmailFragment.activityViewModel).getValue();
                    String email = ((CheckedEmailState) emailState).email;
                    activityViewModel.getClass();
                    id.k.f(email, "email");
                    activityViewModel.email = email;
                    yd.z_2.w(ViewModelKt.getViewModelScope(activityViewModel), null, null, new LoadingStateContinuation(activityViewModel, null), 3);
                    kotlinx.coroutines.flow.MutableStateFlow collectableFlow = registerEmailFragment.getRegisterViewModel().emailState;
                    ValidEmailState validEmailState = new ValidEmailState(null);
                    collectableFlow.getClass();
                    collectableFlow.setValue(validEmailState);
                } else if (id.k.a(emailState, EmptyEmailState.cleared)) {
                    RegisterEmailFragment.Companion fragmentCompanion2 = RegisterEmailFragment.Companion;
                    registerEmailFragment.getBinding().progress.setVisibility(0);
                    registerEmailFragment.getBinding().button.setEnabled(false);
                } else if (emailState instanceof ValidEmailState) {
                    RegisterEmailFragment.Companion fragmentCompanion3 = RegisterEmailFragment.Companion;
                    registerEmailFragment.getBinding().progress.setVisibility(8);
                    registerEmailFragment.getBinding().button.setEnabled(true);
                    // A valid state's hint is shown via setError. The ValidEmailState(null) set in
                    // the checked branch clears it.
                    registerEmailFragment.getBinding().emailLayout.setError(((ValidEmailState) emailState).hint);
                } else if (emailState instanceof InvalidEmailState) {
                    RegisterEmailFragment.Companion fragmentCompanion4 = RegisterEmailFragment.Companion;
                    registerEmailFragment.getBinding().progress.setVisibility(8);
                    registerEmailFragment.getBinding().button.setEnabled(false);
                    registerEmailFragment.getBinding().emailLayout.setError(((InvalidEmailState) emailState).hint);
                } else if (id.k.a(emailState, EmptyEmailState.empty)) {
                    RegisterEmailFragment.Companion fragmentCompanion5 = RegisterEmailFragment.Companion;
                    registerEmailFragment.getBinding().progress.setVisibility(8);
                    registerEmailFragment.getBinding().button.setEnabled(false);
                    registerEmailFragment.getBinding().emailLayout.setError(null);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                LegalUrls legalUrls = (LegalUrls) obj;
                RegisterEmailFragment.Companion fragmentCompanion6 = RegisterEmailFragment.Companion;
                RegisterEmailBinding binding = registerEmailFragment.getBinding();
                String string = registerEmailFragment.getString(2131887432);
                id.k.e(string, "getString(...)");
                String string2 = registerEmailFragment.getString(2131887045);
                id.k.e(string2, "getString(...)");
                // The two phrases are inserted into one formatted string. Each phrase is then
                // passed, together with color c and an OpenUrlAction, to y_2.K.
                String string3 = registerEmailFragment.getString(2131887105, string, string2);
                id.k.e(string3, "getString(...)");
                int c = androidx.core.content.ContextCompat.getColor(registerEmailFragment.requireContext(), 2131099694);
                SpannableString spannableString = new SpannableString(string3);
                // Action id 0 is paired with the terms phrase and action id 1 with the privacy
                // policy phrase.
                com.google.android.gms.internal.play_billing.y_2.K(spannableString, string, new Integer(c), false, new OpenUrlAction(registerEmailFragment, legalUrls, 0));
                com.google.android.gms.internal.play_billing.y_2.K(spannableString, string2, new Integer(c), false, new OpenUrlAction(registerEmailFragment, legalUrls, 1));
                TextView legalText = binding.legalText;
                legalText.setText(spannableString);
                // LinkMovementMethod lets clickable spans in the text react to taps. The text is
                // rebuilt on every LegalUrls emission.
                legalText.setMovementMethod(LinkMovementMethod.getInstance());
                return unit;
        }
    }
}
