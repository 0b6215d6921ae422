/*
 * Supplies default values for composition locals: kind 0 yields Boolean.FALSE, and any other kind
 * reports through LocalErrors.notProvided that LocalWindowInfo has no provided value.
 */
package app.ui.input;

import app.di2.FunctionBase;
import kotlin.jvm.functions.Function0;

public final class FlagSupplier extends FunctionBase implements Function0<Object> {
    public final int kind;
    public FlagSupplier(int arity, int kind) { super(arity); this.kind = kind; }
    public static final FlagSupplier FALSE = new FlagSupplier(0, 0);
    public static final FlagSupplier UNSUPPORTED = new FlagSupplier(0, 1);

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0: return Boolean.FALSE;
            // throw null guarantees the method never returns normally here, even if notProvided
            // itself returns.
            default: LocalErrors.notProvided("LocalWindowInfo"); throw null;
        }
    }
}
