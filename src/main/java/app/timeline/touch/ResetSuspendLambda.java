/*
 * Suspend lambda taking a StateHolder that finishes at once with Unit, without suspending or
 * touching the holder. create always builds a fresh instance with arity 2 and ignores the
 * receiver, and invoke runs that instance at once.
 */
package app.timeline.touch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import prefs.AppPreferences;

public final class ResetSuspendLambda extends SuspendLambda implements Function2 {

    public ResetSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetSuspendLambda resetSuspendLambda = (ResetSuspendLambda) create((StateHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped, and invoke always answers Unit.
        resetSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.checkResult(obj);
        return Unit.INSTANCE;
    }
}
