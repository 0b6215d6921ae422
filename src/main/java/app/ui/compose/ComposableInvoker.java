/*
 * Recomposition callback for an emoticon tab. Given a Composer, it calls com.bumptech.glide.f_2.c
 * with the captured tab state, the selected flag and the recomputed change flags, then returns
 * Unit.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import emoticon.EmoticonTabUiState;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2<Object, Object, Object> {
    public final EmoticonTabUiState state;
    public final boolean selected;
    /**
     * These flags are fixed when the invoker is built, and every invocation starts from this same
     * stored value.
     */
    public final int changed;

    public ComposableInvoker(EmoticonTabUiState emoticonTabUiState, boolean selected, int changed) {
        this.state = emoticonTabUiState;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg that is not a Composer throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        EmoticonTabUiState state = this.state;
        id.k.f(state, "$state");
        // Bit 0 is set on the stored flags before updateChangedFlags. The incoming changedArg is only
        // cast-checked and never used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.bumptech.glide.f_2.c(state, this.selected, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
