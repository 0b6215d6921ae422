/*
 * Two-argument suspend lambda that passes ClearUiState, the same state ClearUiStateLambda pushes,
 * to the owning TimelineViewModel's uiStateFlow through p and then completes with Unit. invoke
 * gets a fresh copy from create for the supplied continuation, drops the collector, and runs the
 * copy once.
 */
package app.flow.pages;

import Bd.w0_2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 閒置UI狀態lambda
 */
public final class IdleUiStateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TimelineViewModel viewModel;

    public IdleUiStateLambda(TimelineViewModel timelineViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        IdleUiStateLambda idleUiStateLambda = (IdleUiStateLambda) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        idleUiStateLambda.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(result);
        w0_2 collectableFlow = this.viewModel.uiStateFlow;
        ClearUiState clearUiState = ClearUiState.INSTANCE;
        // Dereferencing the flow here makes a null uiStateFlow throw NullPointerException before p
        // is called.
        collectableFlow.getClass();
        collectableFlow.p(null, clearUiState);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Only the view model goes into the new instance; the value argument, which is the
        // collector in invoke, is discarded.
        return new IdleUiStateLambda(this.viewModel, continuation);
    }
}
