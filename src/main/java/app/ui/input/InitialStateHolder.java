/*
 * Holds a static composition local whose default value, used when no provider sets it, comes from
 * FlagSupplier.FALSE and is therefore false.
 */
package app.ui.input;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public abstract class InitialStateHolder {
    public static final CompositionLocal defaultState;

    static {
        FlagSupplier defaultValue = FlagSupplier.FALSE;
        defaultState = CompositionLocalKt.staticCompositionLocalOf(defaultValue);
    }
}
