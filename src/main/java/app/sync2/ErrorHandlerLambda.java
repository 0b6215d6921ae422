/*
 * A three-argument suspend block bound to a TimelineViewModel that puts ReportTask.INSTANCE back
 * into the view model's currentFeed state. invoke ignores its first two arguments, builds a fresh
 * instance tied to the caller's continuation and runs it at once. The work finishes without
 * suspending and returns Unit.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.flow.CollectableFlow;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import prefs.AppPreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects a switch branch in invoke and invokeSuspend; every value, including ones other than
     * 0 and 1, leads to the same steps.
     */
    public final int caseIndex;
    public final TimelineViewModel viewModel;

    public ErrorHandlerLambda(TimelineViewModel viewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i = this.caseIndex;
        // Each call gets its own instance bound to the continuation passed as the third argument,
        // and this instance is left untouched.
        ErrorHandlerLambda l = new ErrorHandlerLambda(this.viewModel, (Continuation) arg3, i);
        return switch (i) {
            case 0 -> l.invokeSuspend(Unit.INSTANCE);
            case 1 -> l.invokeSuspend(Unit.INSTANCE);
            default -> l.invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        Unit result = Unit.INSTANCE;
        ReportTask task = ReportTask.INSTANCE;
        TimelineViewModel viewModel = this.viewModel;
        return switch (this.caseIndex) {
            case 0 -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(arg1);
                CollectableFlow currentFeed = viewModel.currentFeed;
                // getClass() throws NullPointerException if currentFeed is null, before set is
                // reached.
                currentFeed.getClass();
                // set receives null as its first argument and ReportTask.INSTANCE as the new
                // value.
                currentFeed.set(null, task);
                yield result;
            }
            case 1 -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(arg1);
                CollectableFlow currentFeed = viewModel.currentFeed;
                currentFeed.getClass();
                currentFeed.set(null, task);
                yield result;
            }
            default -> {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(arg1);
                CollectableFlow currentFeed = viewModel.currentFeed;
                currentFeed.getClass();
                currentFeed.set(null, task);
                yield result;
            }
        };
    }
}
