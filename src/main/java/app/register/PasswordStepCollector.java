package app.register;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Map;

import app.account4.AppBirthdayViewModel;
import app.account4.CheckedPasswordState;
import app.account4.EmptyPasswordState;
import app.account4.InvalidPasswordState;
import app.account4.PasswordState;
import app.account4.StrengthMeterState;
import app.account4.SuccessStateContinuation;
import app.account4.ValidPasswordState;
import app.binding.RegisterPasswordBinding;
import coroutines.BuildersKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import lazy.LazyHolder;

/**
 * Collects the password step's flows for RegisterPasswordFragment. Kind 0 takes PasswordState
 * values; any other kind takes the StrengthMeterState of the typed password.
 */
public final class PasswordStepCollector implements FlowCollector {
    public final RegisterPasswordFragment fragment;
    public final int kind;

    public PasswordStepCollector(RegisterPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        RegisterPasswordBinding binding = fragment.getBinding();
        if (kind != 0) {
            // Each bar's drawable level comes from the strength's entry in strengthLevels: 10000
            // fills the bar, 0 leaves it empty.
            List levels = (List) ((Map) fragment.strengthLevels).get((StrengthMeterState) value);
            View[] bars = {binding.strengthBar1, binding.strengthBar2, binding.strengthBar3};
            for (int i = 0; i < bars.length; i++) {
                Drawable background = bars[i].getBackground();
                if (background != null) {
                    background.setLevel((Integer) levels.get(i));
                }
            }
            return Unit.INSTANCE;
        }
        PasswordState state = (PasswordState) value;
        if (state instanceof CheckedPasswordState) {
            // The checked password goes to the activity's sign-up model, whose next step is then
            // launched; the local state is set back to valid, so the checked state is acted on once.
            AppBirthdayViewModel signUp = (AppBirthdayViewModel) ((LazyHolder) fragment.sharedViewModel).getValue();
            signUp.password = ((CheckedPasswordState) state).password;
            BuildersKt.launch(ViewModelKt.getViewModelScope(signUp), null, null, new SuccessStateContinuation(signUp, null), 3);
            fragment.getRegisterViewModel().passwordState.setValue(new ValidPasswordState(null));
        } else if (state instanceof ValidPasswordState) {
            binding.actionButton.setEnabled(true);
            binding.passwordLayout.setError(((ValidPasswordState) state).hint);
        } else if (state instanceof InvalidPasswordState) {
            binding.actionButton.setEnabled(false);
            binding.passwordLayout.setError(((InvalidPasswordState) state).hint);
        } else if (state instanceof EmptyPasswordState) {
            binding.actionButton.setEnabled(false);
            binding.passwordLayout.setError(null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
