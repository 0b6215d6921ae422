/*
 * Coroutine block taking a flow collector, a Throwable and a Continuation that resets the view
 * model's stateFlow to ScrollToTopEvent.INSTANCE. invoke builds a fresh instance with the same
 * viewModel and classId and runs its body at once, returning Unit; the collector and the Throwable
 * are not used. classId selects a switch branch in both methods, and the three branches do
 * identical work, so every id behaves alike.
 */
package app.flow7;

import app.flow.CollectableFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import prefs.AppPreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorStateHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Switch selector; any value other than 0 and 1 takes the default branch, which rebuilds the
     * instance with 2.
     */
    public final int classId;
    public final ResponseViewModel viewModel;

    public ErrorStateHandler(ResponseViewModel responseViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.classId = i;
        this.viewModel = responseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                ErrorStateHandler errorStateHandler = new ErrorStateHandler(this.viewModel, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The body runs directly on this call rather than being resumed later; whatever
                // invokeSuspend returns is discarded and Unit is returned.
                errorStateHandler.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorStateHandler errorStateHandler2 = new ErrorStateHandler(this.viewModel, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                errorStateHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                ErrorStateHandler errorStateHandler3 = new ErrorStateHandler(this.viewModel, continuation, 2);
                Unit unit3 = Unit.INSTANCE;
                errorStateHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ScrollToTopEvent scrollToTopEvent = ScrollToTopEvent.INSTANCE;
        ResponseViewModel responseViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resumed value is handed to AppPreferences.checkFailure before the state is
                // touched.
                AppPreferences.checkFailure(obj);
                CollectableFlow collectableFlow = responseViewModel.stateFlow;
                collectableFlow.setValue(null, scrollToTopEvent);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.checkFailure(obj);
                CollectableFlow collectableFlow2 = responseViewModel.stateFlow;
                collectableFlow2.setValue(null, scrollToTopEvent);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.checkFailure(obj);
                CollectableFlow collectableFlow3 = responseViewModel.stateFlow;
                collectableFlow3.setValue(null, scrollToTopEvent);
                return unit;
        }
    }
}
