/*
 * Stateless three-argument callback, shared through its instance singleton, that only null-checks
 * its first argument as a List and returns Unit; it ignores the other two arguments.
 */
package app.emoticon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabBarPositionLambda implements Function3 {
    public static final TabBarPositionLambda instance = new TabBarPositionLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Unit.INSTANCE;
    }
}
