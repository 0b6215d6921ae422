/*
 * Keeps one value for a property of a Fragment and drops it when the lifecycle owner reports
 * onDestroy. setValue stores the value and getValue returns it. A read before any setValue, or
 * after onDestroy, fails the not-null check. The other lifecycle callbacks do nothing.
 */
package com.sylelin.android.kotlin.ext;

import kotlin.jvm.internal.Intrinsics;

import reflection.Property;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.f_2;
import androidx.lifecycle.v_2;

public final class ViewBindingLifecycleDelegate implements f_2 {
    public v_2 lifecycleOwner;
    public Object value;

    @Override
    public final void b(v_2 owner) {
    }

    @Override
    public final void c(v_2 owner) {
    }

    @Override
    public final void f(v_2 owner) {
    }

    // Releases the held value once the owner is destroyed
    @Override
    public final void onDestroy(v_2 owner) {
        this.value = null;
    }

    @Override
    public final void onStart(v_2 owner) {
    }

    @Override
    public final void onStop(v_2 owner) {
    }

    /**
     * Throws if value is null, which means it was never set or was already cleared. thisRef must
     * be a Fragment or the cast fails.
     */
    public final Object getValue(Object thisRef, Property property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object obj = this.value;
        Intrinsics.checkNotNull(obj);
        return obj;
    }

    public final void setValue(Object thisRef, Property property, Object obj) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        this.value = obj;
    }
}
