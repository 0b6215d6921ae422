/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each new value from
 * onChanged to that function.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import id.k;

import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        k.f(function, "function");
        this.function = function;
    }

    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    /**
     * Two wrappers are equal when both are Observer and FunctionAdapter and k.a matches their
     * functions. LiveData finds observers with equals, so two wrappers around one function count
     * as the same observer.
     */
    public final boolean equals(Object object) {
        if ((object instanceof Observer) && (object instanceof FunctionAdapter)) {
            return k.a(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Hashes by the wrapped function so it agrees with equals.
     */
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
