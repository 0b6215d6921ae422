/*
 * Suspend lambda taking a FlowCollector that, when run, hands Start(true) to the view model's
 * stateFlow through p(null, start). It has no suspension point, so it finishes in a single
 * invokeSuspend call. invoke builds a fresh instance through create for every call and runs that
 * instance rather than this one, so repeated runs share no coroutine state.
 */
package app.article;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ShowLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ SylelinDetailViewModel this$0;

    public ShowLoadingAction(SylelinDetailViewModel sylelinDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sylelinDetailViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoadingAction(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector is cast here but is not stored or used by the body.
        ShowLoadingAction showLoadingAction = (ShowLoadingAction) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showLoadingAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        SylelinDetailViewModel sylelinDetailViewModel = this.this$0;
        Start start = new Start(true);
        Bd.w0_2 stateFlow = sylelinDetailViewModel.stateFlow;
        // The command carries true, so whoever reads stateFlow is told to show loading.
        stateFlow.p(null, start);
        return Unit.INSTANCE;
    }
}
