/*
 * Two-argument suspend lambda, taking a flow collector and a continuation, that passes
 * ClearUiState to the owning TimelineViewModel's uiStateFlow through p and then completes with
 * Unit. invoke gets a fresh copy from create for the supplied continuation and runs that copy's
 * body once.
 */
package app.flow.pages;

import Bd.w0_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 清除UI狀態lambda
 */
public final class ClearUiStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TimelineViewModel viewModel;

    public ClearUiStateLambda(TimelineViewModel timelineViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // create ignores its first argument, so the collector never reaches the body; the copy
        // carries only the view model and the new continuation.
        ClearUiStateLambda clearUiStateLambda = (ClearUiStateLambda) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearUiStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(result);
        w0_2 collectableFlow = this.viewModel.uiStateFlow;
        ClearUiState clearUiState = ClearUiState.INSTANCE;
        // getClass() dereferences the flow, so a null uiStateFlow throws NullPointerException
        // here, before p is reached.
        collectableFlow.getClass();
        collectableFlow.p(null, clearUiState);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearUiStateLambda(this.viewModel, continuation);
    }
}
