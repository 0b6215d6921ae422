/*
 * Turns results from the verification flows into events on the verify view model. Kind 0 handles
 * loading the user, kind 1 a resend of the verification code, and any other kind a phone number
 * verification. Each branch unwraps a result that holds either a value or a Failure, acts on
 * success, and posts a failure event when the result carries an exception. The last two branches
 * map the exception message to a known error code, with UNKNOWN as the fallback.
 */
package phonenumber;

import coroutines.BuildersKt;
import app.dispatch.ThunkInvoker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import phone.ResendCodeError;
import phone.VerifyPhoneError;
import app.phone2.ResendPhoneVerificationNumberEntity;
import app.phone2.VerifyPhoneNumberEntity;
import runtime.BoxedResult;
import kotlin.Result.Failure;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.data.user.User;

public final class VerifyFlowCollector
implements FlowCollector {
    public final int kind;
    public final VerifyViewModel viewModel;

    public VerifyFlowCollector(VerifyViewModel verifyViewModel, int kind) {
        this.kind = kind;
        this.viewModel = verifyViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object value = ((BoxedResult) object).value;
                boolean isFailure = value instanceof Failure;
                MutableLiveData events = this.viewModel.events;
                if (!isFailure) {
                    User user = (User) value;
                    // The fetched user reaches observers wrapped in a FetchUserInfoSuccess event.
                    events.setValue(new FetchUserInfoSuccess(user));
                }
                if (BoxedResult.exceptionOrNull(value) != null) {
                    events.setValue(VerifyCodeState.FETCH_USER_FAILED);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object value = ((BoxedResult) object).value;
                boolean isFailure = value instanceof Failure;
                MutableLiveData events = this.viewModel.events;
                if (!isFailure) {
                    ResendPhoneVerificationNumberEntity entity = (ResendPhoneVerificationNumberEntity) value;
                    // A successful resend is reported as VERIFY_SUCCESS.
                    events.setValue(VerifyCodeState.VERIFY_SUCCESS);
                }
                Throwable throwable = BoxedResult.exceptionOrNull(value);
                if (throwable != null) {
                    ResendCodeError resendCodeError = null;
                    // Map the failure message back to a known error code
                    for (ResendCodeError candidate : ResendCodeError.values()) {
                        // The first error whose code equals the exception message wins. For
                        // example, a message matching no code, or a null message, becomes
                        // ResendCodeError.UNKNOWN.
                        if (candidate.code.equals(throwable.getMessage())) {
                            resendCodeError = candidate;
                            break;
                        }
                    }
                    ResendCodeError error = resendCodeError == null ? ResendCodeError.UNKNOWN : resendCodeError;
                    events.setValue(new ResendVerifyCodeFailed(error));
                }
                return Unit.INSTANCE;
            }
            default: {
                Object value = ((BoxedResult) object).value;
                boolean isFailure = value instanceof Failure;
                VerifyViewModel verifyViewModel = this.viewModel;
                VerifyPhoneError verifyPhoneError = null;
                if (!isFailure) {
                    VerifyPhoneNumberEntity entity = (VerifyPhoneNumberEntity) value;
                    ThunkInvoker thunkInvoker = new ThunkInvoker(7, verifyViewModel);
                    // On successful verification, a follow-up coroutine is launched in the view
                    // model's scope; no event is posted here.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), null, null, new VerifyPhoneNumberBlock(verifyViewModel, thunkInvoker, null), 3);
                }
                Throwable throwable = BoxedResult.exceptionOrNull(value);
                if (throwable != null) {
                    // Map the failure message back to a known error code
                    for (VerifyPhoneError candidate : VerifyPhoneError.values()) {
                        // Same message-to-code matching as the resend branch, over
                        // VerifyPhoneError values.
                        if (candidate.code.equals(throwable.getMessage())) {
                            verifyPhoneError = candidate;
                            break;
                        }
                    }
                    VerifyPhoneError error = verifyPhoneError == null ? VerifyPhoneError.UNKNOWN : verifyPhoneError;
                    // Posted on the same events holder as the user and resend events.
                    verifyViewModel.events.setValue(new VerifyPhoneNumberFailed(error));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
