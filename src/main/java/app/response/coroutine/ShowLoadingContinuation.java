/*
 * Suspend block, run with a FlowCollector, that hands the view model's actions state a
 * StartLoading carrying the captured showLoading flag. create copies the captured view model and
 * flag into a fresh instance, invoke builds one and runs it, and invokeSuspend makes the update
 * and returns Unit without suspending.
 */
package app.response.coroutine;

import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

import kotlin.jvm.functions.Function2;

public final class ShowLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $showLoading;
    public final LoadingViewModel this$0;

    public ShowLoadingContinuation(LoadingViewModel loadingViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loadingViewModel;
        this.$showLoading = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance, so no run shares its state with another.
        return new ShowLoadingContinuation(this.this$0, this.$showLoading, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingContinuation) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        CollectableFlow collectableFlow = this.this$0.actions;
        StartLoading startLoading = new StartLoading(this.$showLoading);
        collectableFlow.getClass();
        // Passes StartLoading to actions.updateState; the FlowCollector argument is never used, so
        // nothing is emitted through it.
        collectableFlow.updateState(null, startLoading);
        return Unit.INSTANCE;
    }
}
