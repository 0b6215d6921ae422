/*
 * Block taking a flow collector that puts a LoadingStart with the captured showLoading into the
 * view model's stateFlow. create makes a copy with the same view model and flag for the given
 * continuation; invoke goes through create and runs the body straight away, always returning Unit.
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

public final class StartLoadingMoreEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Becomes the flag of each emitted LoadingStart and is carried into every copy made by create.
     */
    public final boolean showLoading;
    public final ResponseViewModel viewModel;

    public StartLoadingMoreEmitter(ResponseViewModel responseViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = responseViewModel;
        this.showLoading = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartLoadingMoreEmitter(this.viewModel, this.showLoading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartLoadingMoreEmitter startLoadingMoreEmitter = (StartLoadingMoreEmitter) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startLoadingMoreEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // AppPreferences.checkFailure receives the resumed value first, before stateFlow changes.
        AppPreferences.checkFailure(obj);
        CollectableFlow collectableFlow = this.viewModel.stateFlow;
        LoadingStart loadingStart = new LoadingStart(this.showLoading);
        collectableFlow.setValue(null, loadingStart);
        return Unit.INSTANCE;
    }
}
