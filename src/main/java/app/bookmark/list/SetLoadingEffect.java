/*
 * A two-argument suspend block that sets the view model's filterState to a StartLoadingAction
 * carrying the isShowLoading flag given at construction. invoke casts its arguments to a
 * FlowCollector and a Continuation, makes a copy through create, runs it immediately and returns
 * Unit.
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

public final class SetLoadingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkListViewModel viewModel;
    public final boolean isShowLoading;

    public SetLoadingEffect(BookmarkListViewModel bookmarkListViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookmarkListViewModel;
        this.isShowLoading = z;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag is passed on, so every copy emits the same value as the block it came from; the
        // collector argument is dropped.
        return new SetLoadingEffect(this.viewModel, this.isShowLoading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetLoadingEffect setLoadingEffect = (SetLoadingEffect) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setLoadingEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // As in the other effects, the suspend marker goes unused and the block completes in a
        // single step.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(obj);
        CollectableFlow collectableFlow = this.viewModel.filterState;
        StartLoadingAction startLoadingAction = new StartLoadingAction(this.isShowLoading);
        collectableFlow.getClass();
        collectableFlow.emit(null, startLoadingAction);
        return Unit.INSTANCE;
    }
}
