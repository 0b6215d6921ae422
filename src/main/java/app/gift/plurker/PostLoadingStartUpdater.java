/*
 * A two-argument suspend lambda that, when run, passes a StartLoadingEvent with the bound
 * isShowLoading flag to loadingState of the bound view model. invoke ignores the value of its
 * first argument. It creates a new instance tied to the supplied completion and executes it
 * immediately, so the template instance is never resumed itself.
 */
package app.gift.plurker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostLoadingStartUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlurkerProfileViewModel viewModel;
    public final boolean isShowLoading;
    public PostLoadingStartUpdater(PlurkerProfileViewModel viewModel, boolean isShowLoading, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PostLoadingStartUpdater(this.viewModel, this.isShowLoading, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((PostLoadingStartUpdater)this.create(collector, ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2.U(result);
        // The flag is copied unchanged: true produces StartLoadingEvent(true), false produces
        // StartLoadingEvent(false).
        this.viewModel.loadingState.p(null, new StartLoadingEvent(this.isShowLoading));
        return Unit.INSTANCE;
    }
}
