/*
 * Two-argument suspend lambda bound to a Date and a DateSearchViewModel. When the date is non-null
 * it calls p on the view model's pendingDate with null and PendingDate.DEFAULT, and when the date
 * is null it does nothing; either way it returns Unit.
 */
package app.datesearch;


import kd.a_2;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DateRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date $date;
    public final DateSearchViewModel this$0;

    public DateRefreshCoroutine(Date date, DateSearchViewModel dateSearchViewModel, Continuation continuation) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2, continuation);
        this.$date = date;
        this.this$0 = dateSearchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DateRefreshCoroutine(this.$date, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument and builds a fresh copy bound to the given
        // continuation, so each invoke runs on its own instance; the body's result is discarded.
        DateRefreshCoroutine dateRefreshCoroutine = (DateRefreshCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dateRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a_2.U(obj);
        if (this.$date != null) {
            this.this$0.pendingDate.p(null, PendingDate.DEFAULT);
        }
        return Unit.INSTANCE;
    }
}
