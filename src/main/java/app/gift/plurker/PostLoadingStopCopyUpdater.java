/*
 * A two-argument suspend lambda bound to a view model and a flag. When it runs, it passes a
 * StartLoadingResult carrying isShowLoading to plurkerState rather than loadingState. create drops
 * its value argument, and invoke builds a fresh instance bound to the given completion and runs it
 * straight away with Unit. Each call therefore runs independently of the template.
 */
package app.gift.plurker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostLoadingStopCopyUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlurkerProfileViewModel viewModel;
    public final boolean isShowLoading;
    public PostLoadingStopCopyUpdater(PlurkerProfileViewModel viewModel, boolean isShowLoading, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PostLoadingStopCopyUpdater(this.viewModel, this.isShowLoading, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((PostLoadingStopCopyUpdater)this.create(collector, ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2.U(result);
        // The flag passes through as is, and the run finishes in one step with Unit.
        this.viewModel.plurkerState.p(null, new StartLoadingResult(this.isShowLoading));
        return Unit.INSTANCE;
    }
}
