/*
 * A suspend lambda that copies the view model's current birthday into a Checked state and writes
 * it to stateFlow, finishing in one step without suspending. create builds a fresh instance bound
 * to the same view model for each launch, and invoke creates one and runs its body at once with
 * Unit as the resumed value.
 */
package app.account4;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.flow.CollectableFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SubmitBirthdayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BirthdayViewModel viewModel;

    public SubmitBirthdayCoroutine(BirthdayViewModel birthdayViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = birthdayViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model and the new continuation carry over.
        return new SubmitBirthdayCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitBirthdayCoroutine coroutine = (SubmitBirthdayCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, so no state is published in
        // that case.
        ResultKt.throwOnFailure(obj);
        // The birthday is read when the body runs, not when the coroutine is created, so edits
        // made before it runs are included.
        BirthdayViewModel viewModel = this.viewModel;
        // Publishes the entered birthday as the checked state.
        Checked checked = new Checked(viewModel.birthday);
        CollectableFlow stateFlow = viewModel.stateFlow;
        stateFlow.updateState(null, checked);
        return Unit.INSTANCE;
    }
}
