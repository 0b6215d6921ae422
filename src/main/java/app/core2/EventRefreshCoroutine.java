/*
 * Coroutine body that calls fragment.refreshData when an ActionReorder event carries code 8 and
 * otherwise does nothing. create copies the event and the fragment into a fresh instance bound to
 * the given continuation. invoke builds that instance and runs invokeSuspend on it directly. The
 * body has no suspension point, so each run finishes in one step.
 */
package app.core2;

import app.event.model.ActionReorder;
import prefs.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionReorder event;
    public final BaseFragment fragment;
    public EventRefreshCoroutine(ActionReorder actionReorder, Continuation continuation,BaseFragment fragment) {
        super(2, continuation);
        this.event=actionReorder;
        this.fragment=fragment;
    }

    @Override
    public final Continuation create(Object obj,Continuation continuation) {
        // Each start gets its own instance and continuation but shares the same event and
        // fragment.
        EventRefreshCoroutine eventRefresh = new EventRefreshCoroutine(this.event,continuation,this.fragment);
        return eventRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EventRefreshCoroutine eventRefresh = (EventRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit rather than the result of invokeSuspend; the body only ever returns
        // Unit.
        eventRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before the event is read; invoke always passes Unit here.
        AppPreferences.throwOnFailure(obj);
        // Only code 8 triggers a refresh; every other code returns Unit with no effect.
        if (this.event.code == 8) {
            this.fragment.refreshData();
        }
        return Unit.INSTANCE;
    }
}
