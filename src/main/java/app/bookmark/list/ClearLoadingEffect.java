/*
 * A two-argument suspend block that sets the view model's filterState to
 * StartLoadingAction(false), the same effect as a SetLoadingEffect built with false. invoke casts
 * its arguments to a FlowCollector and a Continuation, builds a fresh copy through create, runs it
 * right away and returns Unit.
 */
package app.bookmark.list;

import app.flow.CollectableFlow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

public final class ClearLoadingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkListViewModel viewModel;

    public ClearLoadingEffect(BookmarkListViewModel bookmarkListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookmarkListViewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The collector argument is not kept: only the view model and the new continuation carry
        // over into the copy.
        return new ClearLoadingEffect(this.viewModel, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLoadingEffect clearLoadingEffect = (ClearLoadingEffect) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearLoadingEffect.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        CollectableFlow collectableFlow = this.viewModel.filterState;
        StartLoadingAction startLoadingAction = new StartLoadingAction(false);
        collectableFlow.getClass();
        collectableFlow.emit(null, startLoadingAction);
        return Unit.INSTANCE;
    }
}
