/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so onChanged passes each value straight to the
 * function.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.FunctionAdapter;

final class UiStateObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public UiStateObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equality and hash both follow the wrapped function, so two adapters over the same function
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Objects.equals(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
