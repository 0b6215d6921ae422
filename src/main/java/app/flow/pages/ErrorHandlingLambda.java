/*
 * Three-argument suspend lambda, taking a flow collector, a Throwable and a continuation, that
 * passes IdleUiState to the owning TimelineViewModel's uiStateFlow through p and then completes
 * with Unit. invoke builds a fresh copy bound to the supplied continuation, carries the label
 * over, and runs that copy's body once. Neither the collector nor the throwable changes what is
 * pushed.
 */
package app.flow.pages;

import Bd.w0_2;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * 錯誤處理lambda
 */
public final class ErrorHandlingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Fixed at construction and read by both invoke and invokeSuspend: 0 selects the first switch
     * branch, and any other value selects the default branch.
     */
    public final int resumeLabel;
    public final TimelineViewModel viewModel;

    public ErrorHandlingLambda(TimelineViewModel timelineViewModel, kotlin.coroutines.Continuation continuation, int resumeLabel) {
        super(3, continuation);
        this.resumeLabel = resumeLabel;
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object collectorArg, Object causeArg, Object continuationArg) {

        int resumeLabel = this.resumeLabel;
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) collectorArg;
        // The second argument must be a Throwable, or this cast throws ClassCastException; its
        // value is not used after the cast.
        Throwable cause = (Throwable) causeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (resumeLabel) {
            case 0:

                ErrorHandlingLambda errorHandlingLambda = new ErrorHandlingLambda(this.viewModel, continuation, 0);
                Unit unit = Unit.INSTANCE;
                errorHandlingLambda.invokeSuspend(unit);
                return unit;
            // The copy turns any nonzero label into 1. For example, a lambda built with label 5
            // runs a copy with label 1, which still takes the default branch.
            default:
                ErrorHandlingLambda errorHandlingLambda2 = new ErrorHandlingLambda(this.viewModel, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                errorHandlingLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        IdleUiState idleUiState = IdleUiState.INSTANCE;
        TimelineViewModel timelineViewModel = this.viewModel;
        // Both branches do the same work, pushing IdleUiState and returning Unit, so the label
        // chooses a branch without changing the outcome.
        switch (this.resumeLabel) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kd.a_2.U(result);
                w0_2 collectableFlow = timelineViewModel.uiStateFlow;
                collectableFlow.getClass();
                collectableFlow.p(null, idleUiState);
                return unit;
            default:

                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kd.a_2.U(result);
                w0_2 collectableFlow2 = timelineViewModel.uiStateFlow;
                collectableFlow2.getClass();
                collectableFlow2.p(null, idleUiState);
                return unit;
        }
    }

}
