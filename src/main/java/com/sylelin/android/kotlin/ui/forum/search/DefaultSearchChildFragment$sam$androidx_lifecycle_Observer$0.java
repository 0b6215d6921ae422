package com.sylelin.android.kotlin.ui.forum.search;

import Sc.e_2;

import androidx.lifecycle.Observer;

import app.di2.g_2;
import id.k;

import hd.c_2;

/**
 * Wraps a single-argument function as a LiveData Observer. equals and hashCode follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
final class DefaultSearchChildFragment$sam$androidx_lifecycle_Observer$0 implements Observer, g_2 {
    private final c_2 function;

    public DefaultSearchChildFragment$sam$androidx_lifecycle_Observer$0(c_2 function) {
        k.f(function, "function");
        this.function = function;
    }

    public final void onChanged(Object object) {
        // The function's return value is discarded.
        this.function.invoke(object);
    }

    public final boolean equals(Object object) {
        if ((object instanceof Observer) && (object instanceof g_2)) {
            return k.a(this.getFunctionDelegate(), ((g_2)object).getFunctionDelegate());
        }
        return false;
    }

    public final e_2 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
