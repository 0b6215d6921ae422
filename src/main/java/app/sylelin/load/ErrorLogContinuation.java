/*
 * Kotlin suspend lambda taking a flow collector, a throwable and a continuation, serving as the
 * error handler on each reaction flow. Each call to invoke builds a fresh instance bound to the
 * same loader and mode, stores the throwable in error, and runs the body at once via
 * invokeSuspend, so no error value is shared between failures. The body formats the stack trace
 * with Log.getStackTraceString and hands the throwable to RuntimeChecks.rethrow.
 */
package app.sylelin.load;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import app.support.RuntimeChecks;
import kotlin.ResultKt;

import android.util.Log;

/**
 * Error handler for the reaction flows; SylelinLoader uses mode 1 for the list and 0 for the anchor,
 * and both modes behave alike.
 */
public final class ErrorLogContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int mode;
    /**
     * Set by invoke on the new instance before invokeSuspend reads it; it stays null on the
     * instance SylelinLoader constructs.
     */
    public Throwable error;
    public final SylelinLoader owner;

    public ErrorLogContinuation(SylelinLoader sylelinLoader, Continuation continuation, int mode) {
        // Arity 3 matches the collector, cause and completion arguments of invoke.
        super(3, continuation);
        this.mode = mode;
        this.owner = sylelinLoader;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        int mode = this.mode;
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        SylelinLoader sylelinLoader = this.owner;
        switch (mode) {
            case 0:
                ErrorLogContinuation errorLogContinuation = new ErrorLogContinuation(sylelinLoader, continuation, 0);
                errorLogContinuation.error = th;
                errorLogContinuation.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ErrorLogContinuation errorLogContinuation2 = new ErrorLogContinuation(sylelinLoader, continuation, 1);
                errorLogContinuation2.error = th;
                errorLogContinuation2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        SylelinLoader sylelinLoader = this.owner;
        switch (this.mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit.INSTANCE, so on that path this check does not throw; unit is
                // returned only if rethrow returns normally.
                ResultKt.throwOnFailure(result);
                Throwable th = this.error;
                sylelinLoader.getClass();
                Log.getStackTraceString(th);
                RuntimeChecks.rethrow(th);
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Throwable th2 = this.error;
                sylelinLoader.getClass();
                Log.getStackTraceString(th2);
                RuntimeChecks.rethrow(th2);
                return unit;
        }
    }
}
