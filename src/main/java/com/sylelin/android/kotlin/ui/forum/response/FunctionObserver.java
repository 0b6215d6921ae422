/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each onChanged value
 * straight to the function and dropping its result. Identity is taken from the wrapped function,
 * so two adapters around the same function are equal and have equal hash codes.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;


    public FunctionObserver(Function1 function) {
        super();
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }


    @Override
    public final Function getFunctionDelegate() {
        return (Function) this.function;
    }


    @Override
    public final boolean equals(Object other) {
        // A match requires an object that is both an Observer and a FunctionAdapter; anything else
        // is unequal, even if it wraps the same function.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(),
                                       ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }


    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

}
