/*
 * A one-shot coroutine body that, when run, resets the nickname view model's state to
 * EmptyNicknameState.cleared. create binds a fresh copy to the same view model and a new
 * continuation, and invoke runs that copy at once.
 */
package app.account4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearNicknameAction extends SuspendLambda implements Function2<FlowCollector<? super Unit>, Continuation<? super Unit>, Object> {
    public final NicknameViewModel viewModel;

    public ClearNicknameAction(NicknameViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearNicknameAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<? super Unit> flowCollector, Continuation<? super Unit> continuation) {
        ClearNicknameAction action = (ClearNicknameAction) create(flowCollector, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow<NicknameState> nicknameState = this.viewModel.nicknameState;
        // cleared is a different instance from empty and has no equals override, so a StateFlow
        // that holds empty still emits this change to its collectors.
        nicknameState.setValue(EmptyNicknameState.cleared);
        return Unit.INSTANCE;
    }
}
