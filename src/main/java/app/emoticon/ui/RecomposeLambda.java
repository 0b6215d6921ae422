package app.emoticon.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public static final RecomposeLambda instance = new RecomposeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        U.k composeScope = (U.k) obj;
        // N() runs only when the masked flags equal 2 and x() holds; otherwise this lambda does
        // nothing.
        if ((((Number) obj2).intValue() & 11) == 2) {
            U.n_2 composer = (U.n_2) composeScope;
            if (composer.x()) {
                composer.N();
            }
        }
        return Unit.INSTANCE;
    }
}
