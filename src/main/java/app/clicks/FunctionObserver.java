/*
 * Wraps a Kotlin Function1 as a LiveData Observer and passes each changed value straight to the
 * callback. It also implements FunctionAdapter, so equality and hashing go through the wrapped
 * callback rather than the wrapper's identity. The kind field picks a switch branch, but in every
 * method each branch runs the same code, so kind has no effect on behavior. PhoneNumberFragment
 * builds these with kind 0 around PhoneNumberStateObserver instances.
 */
package app.clicks;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * The wrapped function, which is the basis of onChanged, equals, getFunctionDelegate and
     * hashCode.
     */
    public final Function1 callback;
    /**
     * Selects a switch branch in each method; because all branches match, any int gives the same
     * result.
     */
    public final int kind;

    public FunctionObserver(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    /**
     * Equality goes by the wrapped callback, so two wrappers of one callback are equal whatever
     * their kind. LiveData looks observers up by equals, so it treats such wrappers as one
     * observer. The other object must be both an Observer and a FunctionAdapter.
     */
    public final boolean equals(Object thatObj) {
        switch (this.kind) {
            case 0:
                if (!(thatObj instanceof Observer) || !(thatObj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.callback.equals(((FunctionAdapter) thatObj).getFunctionDelegate());
            case 1:
                if (!(thatObj instanceof Observer) || !(thatObj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.callback.equals(((FunctionAdapter) thatObj).getFunctionDelegate());
            case 2:
                if (!(thatObj instanceof Observer) || !(thatObj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.callback.equals(((FunctionAdapter) thatObj).getFunctionDelegate());
            case 3:
                if (!(thatObj instanceof Observer) || !(thatObj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.callback.equals(((FunctionAdapter) thatObj).getFunctionDelegate());
            default:
                if (!(thatObj instanceof Observer) || !(thatObj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.callback.equals(((FunctionAdapter) thatObj).getFunctionDelegate());
        }
    }

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.callback;
            case 1:
                return this.callback;
            case 2:
                return this.callback;
            case 3:
                return this.callback;
            default:
                return this.callback;
        }
    }

    /**
     * Hashes only the callback, which keeps hashCode consistent with equals: wrappers that are
     * equal by callback share a hash code.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
