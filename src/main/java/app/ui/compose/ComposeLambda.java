/*
 * Re-runs a composable with the stored modifier, DismissClickListener and flags each time it is
 * invoked with a composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final Modifier modifier;
    public final DismissClickListener listener;
    public final int changed;

    public ComposeLambda(Modifier modifier, DismissClickListener listener, int changed) {
        this.modifier = modifier;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        DismissClickListener listener = this.listener;
        // The stored flags get their lowest bit set and pass through updateChangedFlags before
        // they go to the callee with the composer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        android.support.v4.media.session.a_2.c(modifier, listener, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
