/*
 * A coroutine body, started in a CoroutineScope, that publishes the view model's current password
 * as a CheckedPasswordState. create binds a new copy to the same view model, and invoke runs that
 * copy at once and returns Unit.
 */
package app.account4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubmitPasswordAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PasswordViewModel viewModel;

    public SubmitPasswordAction(PasswordViewModel passwordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitPasswordAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        SubmitPasswordAction action = (SubmitPasswordAction) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        PasswordViewModel viewModel = this.viewModel;
        MutableStateFlow<PasswordState> passwordState = viewModel.passwordState;
        // password is read when the body runs, not when the action is built, so later edits are
        // included; a null password would throw here.
        CheckedPasswordState checkedPasswordState = new CheckedPasswordState(viewModel.password);
        passwordState.setValue(checkedPasswordState);
        return Unit.INSTANCE;
    }
}
