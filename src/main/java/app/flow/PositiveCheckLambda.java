/*
 * A suspending two-argument function that reports, as a boxed Boolean, whether a number is above
 * zero. invoke unboxes its first argument, builds a fresh instance through create with that int
 * and the given continuation, then runs the body at once, so each call works on its own copy.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

public final class PositiveCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int value;

    public PositiveCheckLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PositiveCheckLambda positiveCheckLambda = new PositiveCheckLambda(2, continuation);
        // Any Number is accepted and truncated by intValue: 2.7 becomes 2, while 0.5 becomes 0. A
        // non-Number argument throws ClassCastException.
        positiveCheckLambda.value = ((Number) obj).intValue();
        return positiveCheckLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveCheckLambda) create(Integer.valueOf(((Number) obj).intValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        // Zero and negatives give false. For example, 3 gives true, while 0 and -4 give false.
        return Boolean.valueOf(this.value > 0);
    }
}
