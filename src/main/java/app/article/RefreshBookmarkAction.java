/*
 * Suspend lambda with two parameters. Each call builds a fresh copy bound to the same
 * SylelinDetailViewModel and forceRefresh flag. The copy's body then hands a new Start carrying
 * that flag to the view model's stateFlow and finishes with Unit.
 */
package app.article;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshBookmarkAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SylelinDetailViewModel repository;
    public final boolean forceRefresh;

    public RefreshBookmarkAction(SylelinDetailViewModel repository, boolean forceRefresh, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.forceRefresh = forceRefresh;
    }

    /**
     * The first argument is ignored. Only the captured view model, the flag and the new
     * continuation go into the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshBookmarkAction(this.repository, this.forceRefresh, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a FlowCollector or null, or this cast throws. The body then runs at once with
        // Unit as the resume value.
        RefreshBookmarkAction action = (RefreshBookmarkAction) create((kotlinx.coroutines.flow.FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(result);
        Bd.w0_2 flow = this.repository.stateFlow;
        Start action = new Start(this.forceRefresh);
        // getClass() fails with a NullPointerException if stateFlow is null, before p is reached.
        flow.getClass();
        flow.p(null, action);
        return Unit.INSTANCE;
    }
}
