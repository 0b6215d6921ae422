/*
 * A three-argument suspend lambda bound to a SylelinDetailViewModel that, when called, sets that
 * view model's stateFlow to Stop. invoke builds a new instance with the same owner, takes the
 * third argument as its continuation, and runs the body at once. The body passes the resume value
 * to throwOnFailure and then writes Stop. Both kinds follow the same path.
 */
package app.article;

import app.flow.CollectableFlow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import prefs.AppPreferences;

import suspending.SuspendLambda;

public final class ContinuationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Kind 0 and every other value run the same code, and invoke turns any non-zero kind into 1.
     */
    public final int kind;
    public final SylelinDetailViewModel owner;

    public ContinuationLambda(SylelinDetailViewModel sylelinDetailViewModel, Continuation continuation, int i) {
        // Arity 3 matches the Function3 interface this class implements.
        super(3, continuation);
        this.kind = i;
        this.owner = sylelinDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first two arguments are ignored, and obj3 must be a Continuation or the cast
                // throws ClassCastException.
                ContinuationLambda newContinuation = new ContinuationLambda(this.owner, (Continuation) obj3, 0);
                // The body never suspends, so its return value is dropped and Unit is returned
                // directly.
                newContinuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ContinuationLambda newContinuation2 = new ContinuationLambda(this.owner, (Continuation) obj3, 1);
                newContinuation2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Stop screenCancelCallback = Stop.INSTANCE;
        SylelinDetailViewModel sylelinDetailViewModel = this.owner;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(obj);
                CollectableFlow collectableFlow = sylelinDetailViewModel.stateFlow;
                // getClass() throws NullPointerException here if stateFlow is null, before
                // anything is written.
                collectableFlow.getClass();
                // Resets the owner's stateFlow to Stop, whatever it holds.
                collectableFlow.setValue(null, screenCancelCallback);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(obj);
                CollectableFlow collectableFlow2 = sylelinDetailViewModel.stateFlow;
                collectableFlow2.getClass();
                collectableFlow2.setValue(null, screenCancelCallback);
                return unit;
        }
    }
}
