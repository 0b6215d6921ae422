package app.ui.compose;

import Sc.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Replays the captured modifier, listener and flags into the same call each time a composer is
 * passed in. The second argument is cast but its value is unused.
 */
public final class ComposeLambda implements Function2 {

    public final g0.p_2 modifier;
    public final DismissClickListener listener;
    public final int changed;

    public ComposeLambda(g0.p_2 modifier, DismissClickListener listener, int changed) {
        this.modifier = modifier;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        U.k composer = (U.k) p1;
        ((Integer) p2).intValue();
        DismissClickListener listener = this.listener;
        // The lowest bit of the captured flags is always set before they are passed on.
        int updatedFlags = U.b_2.o(changed | 1);
        android.support.v4.media.session.a_2.c(modifier, listener, composer, updatedFlags);
        return Unit.a;
    }
}
