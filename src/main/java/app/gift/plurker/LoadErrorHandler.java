/*
 * A three-argument suspend handler that writes a failure value into PlurkerProfileViewModel. Each
 * invoke builds a fresh copy for the given completion and runs it at once. The kind chooses the
 * target: kinds 0 and 2 pass LoadingFailed to loadingState, and any other kind passes
 * PlurkerFailed to plurkerState. The collector and cause arguments are never read.
 */
package app.gift.plurker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LoadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Kinds 0 and 2 target loadingState and every other value targets plurkerState. A value above
     * 3 behaves like 3.
     */
    public final int kind;
    public final PlurkerProfileViewModel viewModel;
    public LoadErrorHandler(PlurkerProfileViewModel viewModel, Continuation completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        switch(this.kind) {
            case 0: {
                // The new instance binds this call's completion, so the template instance is never
                // run directly.
                return new LoadErrorHandler(this.viewModel, ((Continuation)completion), 0).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return new LoadErrorHandler(this.viewModel, ((Continuation)completion), 1).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return new LoadErrorHandler(this.viewModel, ((Continuation)completion), 2).invokeSuspend(Unit.INSTANCE);
            }
            // Any kind outside 0 to 2 is rebuilt as kind 3. For example, kind 7 becomes 3 and ends
            // up writing PlurkerFailed.
            default: {
                return new LoadErrorHandler(this.viewModel, ((Continuation)completion), 3).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.kind) {
            case 0: {
                kd.a_2.U(result);
                this.viewModel.loadingState.p(null, LoadingFailed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                kd.a_2.U(result);
                this.viewModel.plurkerState.p(null, PlurkerFailed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                kd.a_2.U(result);
                this.viewModel.loadingState.p(null, LoadingFailed.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                kd.a_2.U(result);
                this.viewModel.plurkerState.p(null, PlurkerFailed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
