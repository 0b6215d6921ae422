package com.google.android.gms.internal.play_billing;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/** Koin's Android scope lookup under the name the app's view-model producers call it by. */
public final class KoinScopeExt {
    private KoinScopeExt() {
    }

    /** The Koin scope of an activity or fragment (its own scope when it has one, else the root). */
    public static Scope getKoinScope(ComponentCallbacks owner) {
        return AndroidKoinScopeExtKt.getKoinScope(owner);
    }
}
