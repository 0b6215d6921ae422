/*
 * Holds the password step's state: the typed password, a PasswordState flow that starts at Empty
 * and a StrengthMeterState flow that starts at NONE, plus the validator and policy it is given.
 * SubmitPasswordAction reads password to publish a Checked state.
 */
package app.account4;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import validation.PasswordPolicy;
import validation.PasswordValidator;

public final class PasswordViewModel extends AndroidViewModel {
    public final Application application;
    public String password;
    public final PasswordPolicy passwordPolicy;
    public final MutableStateFlow<PasswordState> passwordState;
    public final MutableStateFlow<PasswordState> passwordStateFlow;
    public final MutableStateFlow<StrengthMeterState> strengthState;
    public final MutableStateFlow<StrengthMeterState> strengthStateFlow;
    public final PasswordValidator validator;

    public PasswordViewModel(Application application, PasswordValidator passwordValidator, PasswordPolicy passwordPolicy) {
        super(application);
        this.application = application;
        this.validator = passwordValidator;
        this.passwordPolicy = passwordPolicy;
        // Each flow is exposed under two field names that refer to the same object.
        MutableStateFlow<StrengthMeterState> strengthFlow = StateFlowKt.MutableStateFlow(StrengthMeterState.NONE);
        this.strengthState = strengthFlow;
        this.strengthStateFlow = strengthFlow;
        MutableStateFlow<PasswordState> passwordFlow = StateFlowKt.MutableStateFlow(EmptyPasswordState.empty);
        this.passwordState = passwordFlow;
        this.passwordStateFlow = passwordFlow;
        // Must stay non-null: SubmitPasswordAction wraps it in CheckedPasswordState, whose
        // constructor throws on null.
        this.password = "";
    }
}
