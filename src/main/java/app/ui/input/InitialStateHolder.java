package app.ui.input;

import app.common2.CompositionLocal;

public abstract class InitialStateHolder {
    public static final CompositionLocal defaultState;

    static {
        // If nothing provides a value, reads get the supplier that returns false.
        FlagSupplier defaultValue = FlagSupplier.FALSE;
        defaultState = new CompositionLocal(defaultValue);
    }
}
