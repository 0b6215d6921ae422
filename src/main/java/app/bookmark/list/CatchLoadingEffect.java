/*
 * A three-argument suspend block that moves the view model's filterState to a state chosen by
 * variant: 0 sets TimelineStateError, and any other value sets TimelineStateEmpty. invoke builds a
 * fresh block with the same view model and variant, using the continuation passed as its third
 * argument. It runs that block at once and returns Unit. The first two arguments are ignored.
 */
package app.bookmark.list;

import app.flow.CollectableFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import prefs.AppPreferences;

public final class CatchLoadingEffect extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Both invoke and invokeSuspend read this, so the copy made by invoke takes the same branch as
     * the block that made it.
     */
    public final int variant;
    public final BookmarkListViewModel this$0;


    public CatchLoadingEffect(BookmarkListViewModel bookmarkListViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.this$0 = bookmarkListViewModel;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        switch (this.variant) {
            case 0: {
                CatchLoadingEffect catchLoadingEffect = new CatchLoadingEffect(this.this$0, continuation, 0);
                Unit unit = Unit.INSTANCE;
                catchLoadingEffect.invokeSuspend(unit);
                return unit;
            }
            default: {
                CatchLoadingEffect catchLoadingEffect = new CatchLoadingEffect(this.this$0, continuation, 1);
                Unit unit = Unit.INSTANCE;
                catchLoadingEffect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        BookmarkListViewModel bookmarkListViewModel = this.this$0;
        switch (this.variant) {
            case 0:
                // The suspend marker is fetched but never returned, because each branch finishes
                // in one step without suspending.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(obj);
                CollectableFlow collectableFlow = bookmarkListViewModel.filterState;
                TimelineStateError timelineStateError = TimelineStateError.INSTANCE;
                collectableFlow.getClass();
                collectableFlow.emit(null, timelineStateError);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppPreferences.throwOnFailure(obj);
                CollectableFlow collectableFlow2 = bookmarkListViewModel.filterState;
                TimelineStateEmpty timelineStateEmpty = TimelineStateEmpty.INSTANCE;
                collectableFlow2.getClass();
                collectableFlow2.emit(null, timelineStateEmpty);
                return unit;
        }
    }
}
