/*
 * Coroutine block run with a flow collector that sets the view model's stateFlow to a LoadingStart
 * carrying showLoading. create copies viewModel and showLoading into a new instance bound to the
 * given continuation; invoke builds one that way and runs its body at once, returning Unit
 * whatever the body returns.
 */
package app.flow7;

import app.flow.CollectableFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import prefs.AppPreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartLoadingEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into each LoadingStart this block emits and into every instance create makes.
     */
    public final boolean showLoading;
    public final ResponseViewModel viewModel;

    public StartLoadingEmitter(ResponseViewModel responseViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = responseViewModel;
        this.showLoading = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartLoadingEmitter(this.viewModel, this.showLoading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartLoadingEmitter startLoadingEmitter = (StartLoadingEmitter) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startLoadingEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is handed to AppPreferences.checkFailure before the state is set.
        AppPreferences.checkFailure(obj);
        CollectableFlow collectableFlow = this.viewModel.stateFlow;
        LoadingStart loadingStart = new LoadingStart(this.showLoading);
        collectableFlow.setValue(null, loadingStart);
        return Unit.INSTANCE;
    }
}
