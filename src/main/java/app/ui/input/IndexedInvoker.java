/*
 * A Function1 that calls requestFocus with the stored index on its FocusTarget argument and
 * returns the result; every kind value takes this same branch.
 */
package app.ui.input;

import app.di2.FunctionBase;
import app.focus.FocusTarget;
import kotlin.jvm.functions.Function1;

public final class IndexedInvoker extends FunctionBase implements Function1 {
    public final int index;
    public final int kind;
    public IndexedInvoker(int index, int kind) { super(1); this.kind = kind; this.index = index; }

    @Override public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: default:
                // An argument that is not a FocusTarget fails here with a ClassCastException.
                return ((FocusTarget) obj).requestFocus(this.index);
        }
    }
}
